/*
 * Converts the model values held by Room entities into single column values and back, so Room can
 * store objects, lists, maps, enums, currencies and dates. Objects, lists and maps go through one
 * shared Gson instance as JSON text. Most enums are stored as bare text through name or toString
 * and read back through valueOf or fromValue. Currency is kept as its code and Date as epoch
 * milliseconds. Writers map null to null, while many list readers turn a null column into an empty
 * list, and a round trip holds only when a reader accepts exactly what its writer produced.
 */
package app.dao

import androidx.room.TypeConverter
import com.ixretec.ixretec.api.model.AboutHours
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AccountsForCompanies
import com.ixretec.ixretec.api.model.AppUsers
import com.ixretec.ixretec.api.model.Assignee
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookablePricing
import com.ixretec.ixretec.api.model.BookableSlot
import com.ixretec.ixretec.api.model.Chain
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanyFunction
import com.ixretec.ixretec.api.model.CompanyRoles
import com.ixretec.ixretec.api.model.ContentBlock
import com.ixretec.ixretec.api.model.CustomFieldEntry
import com.ixretec.ixretec.api.model.EmbedItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.Point
import com.ixretec.ixretec.api.model.Poll
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.PrivacySetting
import com.ixretec.ixretec.api.model.PublishStatus
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.model.Revision
import com.ixretec.ixretec.api.model.RowAnswer
import com.ixretec.ixretec.api.model.ServiceConfig
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupRequestStatus
import com.ixretec.ixretec.api.model.SocialMediaProfiles
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.model.SubIndustry
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveyQuestionType
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.SurveyUserType
import com.ixretec.ixretec.api.model.TurnoverDeltas
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep
import com.ixretec.ixretec.api.model.WorkflowTransition
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.Currency
import java.util.Date

/**
 * Room creates this class itself and picks each annotated method by matching its parameter type
 * and return type. For that reason, two converters here must not define the same input and output
 * type pair.
 */
class ModelJsonConverter {
    /**
     * One Gson, built from the project's configured builder, serves every JSON converter in this
     * class, so whatever that builder sets up applies equally to writing and reading. Changing its
     * configuration changes how rows that are already stored get read back.
     */
    private val gson: Gson = ConfiguredGsonBuilder().builder.create()

    // ----- Account -----
    @TypeConverter
    fun accountToJson(account: Account?): String? = account?.let { gson.toJson(it) }

    /**
     * runCatching swallows every exception Gson throws, including malformed JSON and type
     * mismatches, so a bad stored value reads back as a null Account instead of failing the query.
     */
    @TypeConverter
    fun parseAccount(json: String?): Account? = json?.let { runCatching { gson.fromJson(it, Account::class.java) }.getOrNull() }

    // ----- List<Account> -----
    private class AccountListType : TypeToken<List<Account>>()

    /**
     * Writes the list as a JSON array. An empty list becomes [] while a null list stays null, so
     * the two differ in the column even though parseAccounts reads both as an empty list.
     */
    @TypeConverter
    fun accountsToJson(list: List<Account>?): String? = list?.let { gson.toJson(it) }

    /**
     * AccountListType hands Gson the full List<Account> type, which erasure would otherwise lose,
     * leaving the elements as generic maps. A null column yields a new empty ArrayList. If Gson
     * returns null, as for the JSON literal null, the !! throws NullPointerException. Malformed
     * text throws JsonSyntaxException to the Room caller, because nothing here catches it.
     */
    @TypeConverter
    fun parseAccounts(json: String?): List<Account> = json?.let { gson.fromJson<List<Account>>(it, AccountListType().type)!! } ?: ArrayList()

    // ----- List<Interest> -----
    private class InterestListType : TypeToken<List<Interest>>()

    @TypeConverter
    fun interestsToJson(list: List<Interest>?): String? = list?.let { gson.toJson(it) }

    /**
     * Same shape as parseAccounts: a null column gives an empty list, and parse errors propagate
     * to the caller.
     */
    @TypeConverter
    fun parseInterests(json: String?): List<Interest> = json?.let { gson.fromJson<List<Interest>>(it, InterestListType().type)!! } ?: ArrayList()

    // ----- Map<String, AboutHours> -----
    private class AboutHoursMapType : TypeToken<Map<String, AboutHours>>()

    /**
     * The map is written as a JSON object whose property names are the map keys.
     */
    @TypeConverter
    fun aboutHoursMapToJson(type: Map<String, AboutHours>?): String? = type?.let { gson.toJson(it) }

    /**
     * Unlike most list readers, a null column stays null here rather than becoming an empty map.
     * Only non-null text is parsed, and the !! turns a null result from Gson into a
     * NullPointerException.
     */
    @TypeConverter
    fun parseAboutHoursMap(json: String?): Map<String, AboutHours>? = json?.let { gson.fromJson<Map<String, AboutHours>>(it, AboutHoursMapType().type)!! }

    // ----- List<AboutHours>? -----
    private class AboutHoursListType : TypeToken<List<AboutHours>?>()

    @TypeConverter
    fun aboutHoursListToJson(type: List<AboutHours>?): String? = type?.let { gson.toJson(it) }

    /**
     * The nullable type argument in AboutHoursListType does not exist at runtime, so this reads
     * exactly as a List<AboutHours> token would. Null input stays null.
     */
    @TypeConverter
    fun parseAboutHoursList(json: String?): List<AboutHours>? = json?.let { gson.fromJson<List<AboutHours>>(it, AboutHoursListType().type)!! }

    // ----- List<RowAnswer> -----
    private class RowAnswerListType : TypeToken<List<RowAnswer>>()

    @TypeConverter
    fun rowAnswersToJson(list: List<RowAnswer>?): String? = list?.let { gson.toJson(it) }

    /**
     * A null column becomes an empty list, so callers can iterate without a null check. Malformed
     * text still throws.
     */
    @TypeConverter
    fun parseRowAnswers(json: String?): List<RowAnswer> = json?.let { gson.fromJson<List<RowAnswer>>(it, RowAnswerListType().type)!! } ?: ArrayList()

    // ----- List<MoneyAnswer> -----
    private class MoneyAnswerListType : TypeToken<List<MoneyAnswer>>()

    @TypeConverter
    fun moneyAnswersToJson(list: List<MoneyAnswer>?): String? = list?.let { gson.toJson(it) }

    /**
     * Money answers follow the same list pattern: null gives an empty list, and bad JSON throws.
     */
    @TypeConverter
    fun parseMoneyAnswers(json: String?): List<MoneyAnswer> = json?.let { gson.fromJson<List<MoneyAnswer>>(it, MoneyAnswerListType().type)!! } ?: ArrayList()

    // ----- Status.StatusEnum (enum as string) -----
    @TypeConverter fun statusEnumToName(type: Status.StatusEnum?): String? = type?.name
    /**
     * The enum is stored as its declared constant name. valueOf needs an exact, case-sensitive
     * match and throws IllegalArgumentException for any other text, such as a name that was
     * renamed after rows were written.
     */
    @TypeConverter fun parseStatusEnum(value: String?): Status.StatusEnum? = value?.let { Status.StatusEnum.valueOf(it) }

    // ----- Bookable -----
    @TypeConverter
    fun bookableToJson(company: Bookable?): String? = company?.let { gson.toJson(it) }

    /**
     * Reads through the Class overload with no !!, so when Gson yields null the result is simply a
     * null Bookable rather than an exception.
     */
    @TypeConverter
    fun parseBookable(json: String?): Bookable? = json?.let { gson.fromJson<Bookable?>(it, Bookable::class.java) }

    // ----- Reply -----
    private class ReplyListType : TypeToken<List<Reply>>()

    @TypeConverter
    fun repliesToJson(list: List<Reply>?): String? = list?.let { gson.toJson(it) }

    /**
     * Replies are stored as one JSON array per column value. A null column reads as an empty list.
     */
    @TypeConverter
    fun parseReplies(json: String?): List<Reply> = json?.let { gson.fromJson<List<Reply>>(it, ReplyListType().type)!! } ?: ArrayList()

    // ----- Company -----
    @TypeConverter
    fun companyToJson(company: Company?): String? = company?.let { gson.toJson(it) }

    /**
     * Uses the Class overload without !!, so the JSON literal null reads back as a null Company.
     */
    @TypeConverter
    fun parseCompany(json: String?): Company? = json?.let { gson.fromJson<Company?>(it, Company::class.java) }

    // ----- FullCompany -----
    @TypeConverter
    fun fullCompanyToJson(company: FullCompany?): String? = company?.let { gson.toJson(it) }

    /**
     * FullCompany has its own JSON column format. Text written by companyToJson is read here only
     * as far as its properties match FullCompany's fields.
     */
    @TypeConverter
    fun parseFullCompany(json: String?): FullCompany? = json?.let { gson.fromJson(it, FullCompany::class.java) }

    // ----- File -----
    @TypeConverter
    fun fileToJson(type: File?): String? = type?.let { gson.toJson(it) }

    /**
     * A single File is parsed without any catch. Unlike parseFiles, malformed text throws here.
     */
    @TypeConverter
    fun parseFile(json: String?): File? = json?.let { gson.fromJson(it, File::class.java) }

    // ----- List<File> -----
    private class FileListType : TypeToken<List<File>>()

    @TypeConverter
    fun filesToJson(list: List<File>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun parseFiles(json: String?): List<File> =
        try {
            // The null check and the parse share one try block, but only JsonSyntaxException is
            // handled. A NullPointerException from the !! still escapes.
            json?.let { gson.fromJson<List<File>>(it, FileListType().type)!! } ?: ArrayList()
        } catch (e: JsonSyntaxException) {
            e.message
            // Malformed list text falls back to an empty list with nothing reported, so the row
            // loads with no files instead of failing.
            ArrayList()
        }

    // ----- List<Presence> -----
    private class PresenceListType : TypeToken<List<Presence>>()

    @TypeConverter
    fun presencesToJson(list: List<Presence>?): String? = list?.let { gson.toJson(it) }

    /**
     * Presences follow the standard list pattern, with an empty ArrayList for a null column.
     */
    @TypeConverter
    fun parsePresences(json: String?): List<Presence> = json?.let { gson.fromJson<List<Presence>>(it, PresenceListType().type)!! } ?: ArrayList()

    // ----- EntityType (enum as string) -----
    @TypeConverter fun entityTypeToValue(type: EntityType?): String? = type?.value
    /**
     * This enum is stored through its value property rather than its name and read back through
     * fromValue. The stored text therefore follows whatever value each constant declares.
     */
    @TypeConverter fun parseEntityType(value: String?): EntityType? = value?.let { EntityType.fromValue(it) }

    // ----- MsgTypeEnum (enum as string) -----
    @TypeConverter fun msgTypeToName(type: MsgTypeEnum?): String? = type?.name
    /**
     * Stored by constant name, like Status.StatusEnum, so an unknown name throws from valueOf.
     */
    @TypeConverter fun parseMsgType(value: String?): MsgTypeEnum? = value?.let { MsgTypeEnum.valueOf(it) }

    // ----- List<MsgTypeEnum> -----
    private class MsgTypeEnumListType : TypeToken<List<MsgTypeEnum>>()

    /**
     * Inside a JSON array Gson writes each enum constant as a quoted string. The column therefore
     * holds an array of strings, not the bare-name form used for a single MsgTypeEnum.
     */
    @TypeConverter
    fun msgTypesToJson(list: List<MsgTypeEnum>?): String? = list?.let { gson.toJson(it) }

    /**
     * MsgTypeEnumListType is what lets Gson map each array entry back to a constant. A null column
     * gives an empty list.
     */
    @TypeConverter
    fun parseMsgTypes(json: String?): List<MsgTypeEnum> = json?.let { gson.fromJson<List<MsgTypeEnum>>(it, MsgTypeEnumListType().type)!! } ?: ArrayList()

    // ----- Revision -----
    private class RevisionListType : TypeToken<List<Revision>>()

    @TypeConverter
    fun revisionsToJson(list: List<Revision>?): String? = list?.let { gson.toJson(it) }

    /**
     * Revisions use the standard list reader: a null column gives an empty list, and a JSON null
     * throws through the !!.
     */
    @TypeConverter
    fun parseRevisions(json: String?): List<Revision> = json?.let { gson.fromJson<List<Revision>>(it, RevisionListType().type)!! } ?: ArrayList()

    // ----- List<String> -----
    private class StringListType : TypeToken<List<String>>()

    /**
     * An empty list is stored as [] rather than null, so an empty list and a missing list stay
     * distinct in the column.
     */
    @TypeConverter
    fun stringsToJson(list: List<String>?): String? = list?.let { gson.toJson(it) }

    /**
     * Unlike most list readers, a null column returns null here instead of an empty list, so
     * callers must handle both null and empty.
     */
    @TypeConverter
    fun parseStrings(json: String?): List<String>? = json?.let { gson.fromJson<List<String>>(it, StringListType().type)!! }

    // ----- List<AccountsForCompanies> -----
    private class AccountsForCompaniesListType : TypeToken<List<AccountsForCompanies>>()

    @TypeConverter
    fun accountsForCompaniesToJson(list: List<AccountsForCompanies>?): String? = list?.let { gson.toJson(it) }

    /**
     * Same list pattern, with an empty ArrayList for a null column.
     */
    @TypeConverter
    fun parseAccountsForCompanies(json: String?): List<AccountsForCompanies> = json?.let { gson.fromJson<List<AccountsForCompanies>>(it, AccountsForCompaniesListType().type)!! } ?: ArrayList()

    // ----- List<Assignee> -----
    private class AssigneeListType : TypeToken<List<Assignee>>()

    @TypeConverter
    fun assigneesToJson(list: List<Assignee>?): String? = list?.let { gson.toJson(it) }

    /**
     * Assignees read back as an empty list when the column is null. Malformed JSON propagates.
     */
    @TypeConverter
    fun parseAssignees(json: String?): List<Assignee> = json?.let { gson.fromJson<List<Assignee>>(it, AssigneeListType().type)!! } ?: ArrayList()

    // ----- IssueCategory -----
    private class IssueCategoryType : TypeToken<IssueCategory?>()

    @TypeConverter
    fun issueCategoryToJson(type: IssueCategory?): String? = type?.let { gson.toJson(it) }

    /**
     * Wrapping a plain class in IssueCategoryType gives Gson the same type as
     * IssueCategory::class.java would. The !! makes a null result throw.
     */
    @TypeConverter
    fun parseIssueCategory(json: String?): IssueCategory? = json?.let { gson.fromJson<IssueCategory?>(it, IssueCategoryType().type)!! }

    // ----- QuickList -----
    @TypeConverter
    fun quickListToJson(quickList: QuickList?): String? = quickList?.let { gson.toJson(it) }

    /**
     * The Class overload without !! lets the JSON literal null come back as a null QuickList.
     */
    @TypeConverter
    fun parseQuickList(json: String?): QuickList? = json?.let { gson.fromJson(it, QuickList::class.java) }

    // ----- List<EmbedItem> -----
    private class EmbedItemListType : TypeToken<List<EmbedItem>>()

    @TypeConverter
    fun embedItemsToJson(list: List<EmbedItem>?): String? = list?.let { gson.toJson(it) }

    /**
     * Embed items default to an empty list for a null column.
     */
    @TypeConverter
    fun parseEmbedItems(json: String?): List<EmbedItem> = json?.let { gson.fromJson<List<EmbedItem>>(it, EmbedItemListType().type)!! } ?: ArrayList()

    // ----- List<QuickList> -----
    private class QuickListListType : TypeToken<List<QuickList>>()

    @TypeConverter
    fun quickListsToJson(list: List<QuickList>?): String? = list?.let { gson.toJson(it) }

    /**
     * QuickList arrays use their own token, so each element is built as a QuickList rather than a
     * generic map.
     */
    @TypeConverter
    fun parseQuickLists(json: String?): List<QuickList> = json?.let { gson.fromJson<List<QuickList>>(it, QuickListListType().type)!! } ?: ArrayList()

    // ----- List<Company> -----
    private class CompanyListType : TypeToken<List<Company>>()

    /**
     * Companies are written as one JSON array, and parseCompanies expects exactly that array
     * shape.
     */
    @TypeConverter
    fun companiesToJson(list: List<Company>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun parseCompanies(json: String?): List<Company> =
        try {
            // If Gson returns null, the !! throws NullPointerException inside the try. The catch
            // below does not handle it, because it only takes JsonSyntaxException.
            json?.let { gson.fromJson<List<Company>>(it, CompanyListType().type)!! } ?: ArrayList()
        } catch (e: JsonSyntaxException) {
            (e.cause ?: e).let { FirebaseCrashlytics.getInstance().recordException(it) }
            // The underlying cause, when there is one, is reported to Crashlytics instead of the
            // wrapper. The row then reads back with an empty company list.
            ArrayList()
        }


    // ----- List<SubIndustry> -----
    private class SubIndustryListType : TypeToken<List<SubIndustry>>()

    @TypeConverter
    fun subIndustriesToJson(list: List<SubIndustry>?): String? = list?.let { gson.toJson(it) }

    /**
     * A null column stays null here, in contrast to most list readers that default to an empty
     * list.
     */
    @TypeConverter
    fun parseSubIndustries(json: String?): List<SubIndustry>? = json?.let { gson.fromJson<List<SubIndustry>>(it, SubIndustryListType().type)!! }

    // ----- List<Int> -----
    private class IntegerListType : TypeToken<List<Int>>()

    @TypeConverter
    fun integersToJson(list: List<Int>?): String? = list?.let { gson.toJson(it) }

    /**
     * IntegerListType makes Gson build Integer elements. Read as plain objects, Gson would return
     * doubles, so [1,2] would come back as 1.0 and 2.0.
     */
    @TypeConverter
    fun parseIntegers(json: String?): List<Int> =
        json?.let { gson.fromJson<List<Int>>(it, IntegerListType().type)!! } ?: ArrayList()

    // ----- SocialMediaProfiles -----
    @TypeConverter
    fun socialMediaProfilesToJson(profiles: SocialMediaProfiles?): String? = profiles?.let { gson.toJson(it) }

    /**
     * SocialMediaProfilesType supplies the type, and the !! makes a null result from Gson throw
     * instead of returning null.
     */
    @TypeConverter
    fun parseSocialMediaProfiles(json: String?): SocialMediaProfiles? = json?.let { gson.fromJson<SocialMediaProfiles?>(it, SocialMediaProfilesType().type)!! }

    /**
     * Declared after its first use, which Kotlin allows for nested classes. It only passes the
     * SocialMediaProfiles type to Gson.
     */
    private class SocialMediaProfilesType : TypeToken<SocialMediaProfiles?>()

    // ----- Channel -----
    @TypeConverter
    fun channelToJson(type: Channel?): String? = type?.let { gson.toJson(it) }

    /**
     * Parses a Channel through ChannelType. A JSON null throws through the !!.
     */
    @TypeConverter
    fun parseChannel(json: String?): Channel? = json?.let { gson.fromJson<Channel?>(it, ChannelType().type)!! }

    private class ChannelType : TypeToken<Channel?>()


    // ----- List<<CompanyFunction>> -----
    private class CompanyFunctionListType : TypeToken<List<CompanyFunction>>()

    @TypeConverter
    fun companyFunctionsToJson(list: List<CompanyFunction>?): String? = list?.let { gson.toJson(it) }

    /**
     * Company functions default to an empty list for a null column.
     */
    @TypeConverter
    fun parseCompanyFunctions(json: String?): List<CompanyFunction> = json?.let { gson.fromJson<List<CompanyFunction>>(it, CompanyFunctionListType().type)!! } ?: ArrayList()


    // ----- <Point> -----
    @TypeConverter
    fun pointToJson(type: Point?): String? = type?.let { gson.toJson(it) }

    /**
     * Reads into Point through PointType. When the text is the JSON literal null, the !! throws
     * NullPointerException rather than returning null.
     */
    @TypeConverter
    fun parsePoint(json: String?): Point? = json?.let { gson.fromJson<Point>(it, PointType().type)!! }

    private class PointType : TypeToken<Point?>()

    // ----- List<PrivacySetting> -----
    private class PrivacySettingListType : TypeToken<List<PrivacySetting>>()

    @TypeConverter
    fun privacySettingsToJson(list: List<PrivacySetting>?): String? = list?.let { gson.toJson(it) }

    /**
     * A null column gives an empty settings list. Malformed text throws.
     */
    @TypeConverter
    fun parsePrivacySettings(json: String?): List<PrivacySetting> = json?.let { gson.fromJson<List<PrivacySetting>>(it, PrivacySettingListType().type)!! }
        ?: ArrayList()


    // ----- <SurveyQuestion> -----
    private class SurveyQuestionListType : TypeToken<List<SurveyQuestion>>()

    @TypeConverter
    fun surveyQuestionsToJson(list: List<SurveyQuestion>?): String? = list?.let { gson.toJson(it) }

    /**
     * Survey questions are stored as a JSON array and read with their own token, so nested fields
     * are built as SurveyQuestion values.
     */
    @TypeConverter
    fun parseSurveyQuestions(json: String?): List<SurveyQuestion> = json?.let { gson.fromJson<List<SurveyQuestion>>(it, SurveyQuestionListType().type)!! } ?: ArrayList()


    // ----- SurveyAnswer.AnswerTypeEnum -----
    @TypeConverter fun answerTypeToString(type: SurveyAnswer.AnswerTypeEnum?): String? = type?.toString()

    // ----- <SurveyAnswer> -----
    private class SurveyAnswerListType : TypeToken<List<SurveyAnswer>>()

    @TypeConverter
    fun surveyAnswersToJson(list: List<SurveyAnswer>?): String? = list?.let { gson.toJson(it) }

    /**
     * Survey answers default to an empty list when the column is null.
     */
    @TypeConverter
    fun parseSurveyAnswers(json: String?): List<SurveyAnswer> = json?.let { gson.fromJson<List<SurveyAnswer>>(it, SurveyAnswerListType().type)!! } ?: ArrayList()


    // ----- <SurveySubmission> -----
    private class SurveySubmissionListType : TypeToken<List<SurveySubmission>>()

    @TypeConverter
    fun surveySubmissionsToJson(list: List<SurveySubmission>?): String? = list?.let { gson.toJson(it) }

    /**
     * Submissions follow the same list pattern.
     */
    @TypeConverter
    fun parseSurveySubmissions(json: String?): List<SurveySubmission> = json?.let { gson.fromJson<List<SurveySubmission>>(it, SurveySubmissionListType().type)!! } ?: ArrayList()


    // ----- Poll -----
    @TypeConverter
    fun pollToJson(poll: Poll?): String? = poll?.let { gson.toJson(it) }

    /**
     * Poll uses the Class overload, so a JSON null reads as null without throwing.
     */
    @TypeConverter
    fun parsePoll(json: String?): Poll? = json?.let { gson.fromJson(it, Poll::class.java) }


    // ----- <CompanyRoles> -----
    private class CompanyRolesListType : TypeToken<List<CompanyRoles>>()

    @TypeConverter
    fun companyRolesToJson(list: List<CompanyRoles>?): String? = list?.let { gson.toJson(it) }

    /**
     * A null column gives emptyList, a shared read-only instance, rather than the new ArrayList
     * used by most list readers.
     */
    @TypeConverter
    fun parseCompanyRoles(json: String?): List<CompanyRoles> = json?.let { gson.fromJson<List<CompanyRoles>>(it, CompanyRolesListType().type)!! } ?: emptyList()


    // ----- Currency -----
    @TypeConverter fun currencyToCode(currency: Currency?): String? = currency?.currencyCode
    /**
     * Currency is stored as its ISO 4217 code, for example EUR. getInstance returns the shared
     * Currency for that code and throws IllegalArgumentException for a code the runtime does not
     * know.
     */
    @TypeConverter fun parseCurrency(string: String?): Currency? = string?.let { Currency.getInstance(it) }

    // ----- IssueType -----

    @TypeConverter
    fun issueTypeToJson(type: IssueType?): String? = type?.let { gson.toJson(it) }

    /**
     * IssueType is stored as full JSON rather than as text, and read back with the Class overload.
     */
    @TypeConverter
    fun parseIssueType(json: String?): IssueType? = json?.let { gson.fromJson<IssueType>(it, IssueType::class.java) }

    // ----- IssueLocationType -----
    @TypeConverter fun issueLocationTypeToString(type: IssueLocationType?): String? = type?.toString()
    /**
     * Written with toString and read with fromValue. The round trip only holds when toString
     * yields text that fromValue recognizes.
     */
    @TypeConverter fun parseIssueLocationType(json: String?): IssueLocationType? = json?.let { IssueLocationType.fromValue(it) }

    // ----- IssueStatus -----
    @TypeConverter fun issueStatusToString(type: IssueStatus?): String? = type?.toString()
    /**
     * Same toString and fromValue pairing as IssueLocationType.
     */
    @TypeConverter fun parseIssueStatus(json: String?): IssueStatus? = json?.let { IssueStatus.fromValue(it) }

    // ----- IssueCategory -----
    @TypeConverter fun issueVisibilityToName(type: IssueCategory.Visibility?): String? = type?.name
    /**
     * Visibility is stored by constant name, so renaming a constant makes older rows fail in
     * valueOf.
     */
    @TypeConverter fun parseIssueVisibility(value: String?): IssueCategory.Visibility? = value?.let { IssueCategory.Visibility.valueOf(it) }

    // ----- Account -----
    @TypeConverter fun accountVisibilityToString(type: Account.Visibility?): String? = type?.name
    /**
     * Account visibility is stored as the constant name and requires an exact match when read.
     */
    @TypeConverter fun parseAccountVisibility(value: String?): Account.Visibility? = value?.let { Account.Visibility.valueOf(it) }

    /**
     * Rights are stored by name, and parseRightsEnum below reads them back with valueOf.
     */
    @TypeConverter fun rightsEnumToString(type: Account.RightsEnum?): String? = type?.name
    @TypeConverter fun parseRightsEnum(value: String?): Account.RightsEnum? = value?.let { Account.RightsEnum.valueOf(it) }

    // ----- TurnoverReport -----
    @TypeConverter fun turnoverReportStatusToString(type: TurnoverReport.Status?): String? = type?.toString()
    /**
     * The report status round-trips through toString and fromValue.
     */
    @TypeConverter fun parseTurnoverReportStatus(json: String?): TurnoverReport.Status? = json?.let { TurnoverReport.Status.fromValue(it) }

    // ----- TurnoverScheme -----
    @TypeConverter fun turnoverIntervalToString(type: TurnoverScheme.Interval?): String? = type?.toString()
    /**
     * The interval is stored as its toString text and parsed with fromValue.
     */
    @TypeConverter fun parseTurnoverInterval(json: String?): TurnoverScheme.Interval? = json?.let { TurnoverScheme.Interval.fromValue(it) }

    @TypeConverter fun turnoverStatusToString(type: TurnoverScheme.Status?): String? = type?.toString()
    /**
     * The scheme status follows the same toString and fromValue pairing.
     */
    @TypeConverter fun parseTurnoverStatus(json: String?): TurnoverScheme.Status? = json?.let { TurnoverScheme.Status.fromValue(it) }

    // ----- surveyUserType -----
    @TypeConverter fun surveyUserTypeToString(type: SurveyUserType?): String? = type?.toString()
    /**
     * Unlike the neighbouring readers, this one declares a non-null String parameter and passes it
     * straight to fromValue with no null branch.
     */
    @TypeConverter fun parseSurveyUserType(json: String): SurveyUserType? = SurveyUserType.fromValue(json)

    // ----- surveyQuestionType -----
    @TypeConverter fun surveyQuestionTypeToString(type: SurveyQuestionType?): String? = type?.toString()

    // ----- companyType -----
    @TypeConverter fun companyTypeToString(type: Company.CompanyTypeEnum?): String? = type?.name
    /**
     * The company type is stored by constant name. Unknown text throws IllegalArgumentException.
     */
    @TypeConverter fun parseCompanyType(value: String?): Company.CompanyTypeEnum? = value?.let { Company.CompanyTypeEnum.valueOf(it) }

    // ----- chainType -----
    @TypeConverter fun chainTypeToString(type: Chain.ChainTypeEnum?): String? = type?.name

    // ----- resourceType -----
    @TypeConverter fun resourceTypeToString(type: Resource.ResourceTypeEnum?): String? = type?.name
    /**
     * The resource type is stored by name and read back with valueOf.
     */
    @TypeConverter fun parseResourceType(value: String?): Resource.ResourceTypeEnum? = value?.let { Resource.ResourceTypeEnum.valueOf(it) }

    // ----- serviceConfig -----
    @TypeConverter
    fun serviceConfigToJson(config: ServiceConfig?): String? = config?.let { gson.toJson(it) }

    /**
     * ServiceConfigType supplies the target type, and the !! rejects a null result from Gson.
     */
    @TypeConverter
    fun parseServiceConfig(json: String?): ServiceConfig? = json?.let { gson.fromJson<ServiceConfig?>(it, ServiceConfigType().type)!! }

    private class ServiceConfigType : TypeToken<ServiceConfig?>()

    // ----- AppUsers -----
    @TypeConverter
    fun appUsersToJson(type: AppUsers?): String? = type?.let { gson.toJson(it) }

    /**
     * AppUsers uses the Class overload, so a JSON null becomes null.
     */
    @TypeConverter
    fun parseAppUsers(json: String?): AppUsers? = json?.let { gson.fromJson<AppUsers>(it, AppUsers::class.java) }

    // ----- CommunityEntity -----
    @TypeConverter
    fun communityEntityToJson(entity: CommunityEntity?): String? = entity?.let { gson.toJson(it) }

    /**
     * A community entity is stored as a single JSON object.
     */
    @TypeConverter
    fun parseCommunityEntity(json: String?): CommunityEntity? = json?.let { gson.fromJson(it, CommunityEntity::class.java) }

    // ----- RequestForm -----
    @TypeConverter
    fun requestFormToJson(form: RequestForm?): String? = form?.let { gson.toJson(it) }

    /**
     * The request form is read with the Class overload, with no exception handling.
     */
    @TypeConverter
    fun parseRequestForm(json: String?): RequestForm? = json?.let { gson.fromJson(it, RequestForm::class.java) }

    // ----- List<TurnoverField> -----
    @TypeConverter fun turnoverFieldsToJson(list: List<TurnoverField>?): String? = list?.let { gson.toJson(it) }
    /**
     * Reads through TurnoverFieldListType, declared on the next line. A null column becomes an
     * empty list.
     */
    @TypeConverter fun parseTurnoverFields(json: String?): List<TurnoverField> = json?.let { gson.fromJson<List<TurnoverField>>(it, TurnoverFieldListType().type)!! } ?: ArrayList()
    private class TurnoverFieldListType : TypeToken<List<TurnoverField>>()

    // ----- <CustomFieldEntry> -----
    private class CustomFieldEntryListType : TypeToken<List<CustomFieldEntry>>()

    @TypeConverter
    fun customFieldEntriesToJson(list: List<CustomFieldEntry>?): String? = list?.let { gson.toJson(it) }

    /**
     * Custom field entries default to an empty list for a null column.
     */
    @TypeConverter
    fun parseCustomFieldEntries(json: String?): List<CustomFieldEntry> = json?.let { gson.fromJson<List<CustomFieldEntry>>(it, CustomFieldEntryListType().type)!! } ?: ArrayList()


    // ----- <TurnoverDeltas> -----
    private class TurnoverDeltasListType : TypeToken<List<TurnoverDeltas>>()

    @TypeConverter
    fun turnoverDeltasToJson(list: List<TurnoverDeltas>?): String? = list?.let { gson.toJson(it) }

    /**
     * Turnover deltas follow the same list pattern.
     */
    @TypeConverter
    fun parseTurnoverDeltas(json: String?): List<TurnoverDeltas> = json?.let { gson.fromJson<List<TurnoverDeltas>>(it, TurnoverDeltasListType().type)!! } ?: ArrayList()


    // --- SignupRequestStatus ---
    @TypeConverter
    fun signupRequestStatusToString(type: SignupRequestStatus?): String? = type?.toString()

    /**
     * Takes a non-null parameter and passes it to fromValue. The stored text comes from toString
     * in the writer above.
     */
    @TypeConverter
    fun parseSignupRequestStatus(json: String): SignupRequestStatus? = SignupRequestStatus.fromValue(json)

    // --- SignupRequest ---
    @TypeConverter
    fun signupRequestToJson(request: SignupRequest?): String? = request?.let { gson.toJson(it) }

    /**
     * Returns null for a null column, and also for malformed JSON after reporting the failure.
     */
    @TypeConverter
    fun parseSignupRequest(json: String?): SignupRequest? {
        return if (json != null) {
            try {
                // SignupRequestType supplies the target type. A null result makes the !! throw a
                // NullPointerException, which the catch below does not handle.
                gson.fromJson<SignupRequest?>(json, SignupRequestType().type)!!
            } catch (e: JsonSyntaxException) {
                // The raw stored text is logged before the exception is recorded, so the report
                // shows which input failed to parse.
                FirebaseCrashlytics.getInstance().log("Signuprequest json: $json")
                FirebaseCrashlytics.getInstance().recordException(e)
                // Malformed JSON is treated like a missing value, so the row loads without a
                // signup request.
                null
            }
        } else null
    }

    private class SignupRequestType : TypeToken<SignupRequest?>()

    // ----- PublishStatus -----
    @TypeConverter fun publishStatusToValue(type: PublishStatus?): String? = type?.value
    /**
     * The column value, including null, goes straight to fromValue while the result type is
     * non-null. What a null column maps to therefore depends entirely on fromValue.
     */
    @TypeConverter fun parsePublishStatus(value: String?): PublishStatus = PublishStatus.fromValue(value)


    // --- Date ---
    @TypeConverter
    fun dateToMillis(date: Date?): Long? = date?.time

    /**
     * Dates are stored as milliseconds since the epoch, which keeps millisecond precision. For
     * example, Date(1500) is stored as 1500 and reads back equal to the original.
     */
    @TypeConverter
    fun millisToDate(value: Long?): Date? = value?.let { Date(it) }

    // ----- ChatMessage.TypeEnum -----
    @TypeConverter fun chatMessageTypeToString(type: ChatMessage.TypeEnum?): String? = type?.toString()
    /**
     * The chat message type round-trips through toString and fromValue.
     */
    @TypeConverter fun parseChatMessageType(json: String?): ChatMessage.TypeEnum? = json?.let { ChatMessage.TypeEnum.fromValue(it) }

    // ----- ChatMessage.StatusEnum -----
    @TypeConverter fun chatMessageStatusToString(type: ChatMessage.StatusEnum?): String? = type?.toString()
    /**
     * The chat message status uses the same toString and fromValue pairing.
     */
    @TypeConverter fun parseChatMessageStatus(json: String?): ChatMessage.StatusEnum? = json?.let { ChatMessage.StatusEnum.fromValue(it) }

    // --- Message ---
    @TypeConverter
    fun messageToJson(message: Message?): String? = message?.let { gson.toJson(it) }

    /**
     * Parses through MessageType, and the !! means a JSON null throws rather than giving null.
     */
    @TypeConverter
    fun parseMessage(json: String?): Message? = json?.let { gson.fromJson<Message>(it, MessageType().type)!! }

    private class MessageType : TypeToken<Message?>()

    // ----- ChatChannel.ChannelType -----
    @TypeConverter
    fun channelTypeToJson(type: ChatChannel.ChannelType?): String? = type?.let { gson.toJson(it) }

    /**
     * ChannelType is written by gson.toJson, so the column holds a quoted JSON string, not the
     * bare name used by the name-based enum converters. This reader therefore expects Gson JSON.
     */
    @TypeConverter
    fun parseChannelType(json: String?): ChatChannel.ChannelType? = json?.let { gson.fromJson<ChatChannel.ChannelType>(it, ChatChannel.ChannelType::class.java) }

    // ----- ContentBlock -----
    private class ContentBlockListType : TypeToken<List<ContentBlock>>()

    @TypeConverter
    fun contentBlocksToJson(list: List<ContentBlock>?): String? = list?.let { gson.toJson(it) }

    /**
     * Content blocks default to an empty ArrayList for a null column.
     */
    @TypeConverter
    fun parseContentBlocks(json: String?): List<ContentBlock> = json?.let { gson.fromJson<List<ContentBlock>>(it, ContentBlockListType().type)!! } ?: ArrayList()

    // ----- BookablePricing -----
    @TypeConverter
    fun bookablePricingToJson(pricing: BookablePricing?): String? = pricing?.let { gson.toJson(it) }

    /**
     * Pricing uses the Class overload, so a JSON null gives null.
     */
    @TypeConverter
    fun parseBookablePricing(json: String?): BookablePricing? = json?.let { gson.fromJson<BookablePricing?>(it, BookablePricing::class.java) }

    // ----- BookableSlot -----
    private class BookableSlotListType : TypeToken<List<BookableSlot>>()

    @TypeConverter
    fun bookableSlotsToJson(list: List<BookableSlot>?): String? = list?.let { gson.toJson(it) }

    /**
     * A null column gives the shared read-only emptyList.
     */
    @TypeConverter
    fun parseBookableSlots(json: String?): List<BookableSlot> = json?.let { gson.fromJson<List<BookableSlot>>(it, BookableSlotListType().type)!! } ?: emptyList()

    // ----- WorkflowTransition -----
    private class WorkflowTransitionListType : TypeToken<List<WorkflowTransition>>()

    @TypeConverter
    fun workflowTransitionsToJson(transitions: List<WorkflowTransition>?): String? = transitions?.let { gson.toJson(it) }

    /**
     * Workflow transitions default to emptyList when the column is null. Malformed JSON
     * propagates.
     */
    @TypeConverter
    fun parseWorkflowTransitions(json: String?): List<WorkflowTransition> = json?.let { gson.fromJson<List<WorkflowTransition>>(it, WorkflowTransitionListType().type)!! } ?: emptyList()

    // ----- WorkflowSubjectApprovalStep -----
    private class WorkflowSubjectApprovalStepListType : TypeToken<List<WorkflowSubjectApprovalStep>>()

    @TypeConverter
    fun approvalStepsToJson(approvalSteps: List<WorkflowSubjectApprovalStep>?): String? = approvalSteps?.let { gson.toJson(it) }

    /**
     * Approval steps follow the same pattern as the transitions: emptyList for null, and an
     * exception for a JSON null or malformed text.
     */
    @TypeConverter
    fun parseApprovalSteps(json: String?): List<WorkflowSubjectApprovalStep> = json?.let { gson.fromJson<List<WorkflowSubjectApprovalStep>>(it, WorkflowSubjectApprovalStepListType().type)!! } ?: emptyList()
}
