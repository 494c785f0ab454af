/*
 * Stores CompleteMessage objects in the SQLite table messages through Room and reads them back as
 * LiveData. The constructor prepares an insert adapter and an update adapter that flatten each
 * message into 55 columns, turning nested values into text or numbers through one shared
 * ModelJsonConverter, plus reusable delete statements. Every write method runs in its own
 * transaction and commits only if its work returns without throwing. Each of the six observe
 * methods binds its argument once, then rebuilds messages column by column through the same
 * converter each time a commit changes messages; countByStatus instead queries once and returns at
 * once.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Channel;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.EmbedItem;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Interest;
import com.ixretec.ixretec.api.model.IssueType;
import com.ixretec.ixretec.api.model.MsgTypeEnum;
import com.ixretec.ixretec.api.model.Point;
import com.ixretec.ixretec.api.model.Poll;
import com.ixretec.ixretec.api.model.Presence;
import com.ixretec.ixretec.api.model.PublishStatus;
import com.ixretec.ixretec.api.model.QuickList;
import com.ixretec.ixretec.api.model.Reply;
import com.ixretec.ixretec.api.model.Status;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract CompleteMessageDao against one RoomDatabase; the annotation silences
 * unchecked and deprecation warnings for the whole class. The 55 message columns form a contract
 * shared by many places here: the INSERT column list, the UPDATE SET list, the bind positions in
 * both adapters and the names looked up by every observe method. Adding, removing or renaming a
 * stored field therefore means editing all of them together, plus the table they run against, or
 * inserts fail and reads throw on a missing column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl extends CompleteMessageDao {
  // The database that every statement, transaction and LiveData query in this class runs against.
  // The constructor passes this same instance to each adapter and shared statement, so they all
  // share its connection handling, its transaction state and its invalidation tracker, which is
  // what lets a write made here wake the LiveData returned by the observe methods.
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE. insert, insertList and insertMany all go through it; within a
  // single call it binds and executes its one compiled statement once per entity rather than
  // building a new statement for each message.
  private final EntityInsertionAdapter<CompleteMessage> __insertionAdapterOfCompleteMessage;

  // Updates with UPDATE OR ABORT, matching the row by id. Only upsert uses it, so no method in
  // this class writes a message through both adapters in one call.
  private final EntityDeletionOrUpdateAdapter<CompleteMessage> __updateAdapterOfCompleteMessage;

  // One converter instance shared by both adapters and all six observe methods. Each nested value
  // is turned into text or a number by a write method such as channelToJson and rebuilt by its
  // partner such as parseChannel. Rows outlive the code that wrote them, so changing one side of a
  // pair without the other leaves rows already stored in a shape the new partner may not expect.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // Each shared statement holds fixed SQL text. acquire hands out the compiled statement and marks
  // it busy, and release gives it back; every caller here releases in a finally block. If release
  // were skipped the instance would stay marked busy, and each later acquire would compile a
  // throwaway statement instead of reusing this one. This statement deletes every row and backs
  // clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Holds the same unconditional DELETE text as the clear statement but is a separate instance, so
  // deleteAll and clear each compile and reuse their own copy and never wait on or share one
  // another's compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by exact channelId and backs deleteByFilter; its single placeholder is bound anew on
  // each call, replacing whatever value the previous call left on the reused statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilter;

  // Deletes the rows whose inMyTimeline holds 1, the number both adapters write for TRUE; backs
  // deleteTimeline and needs no binding.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeline;

  // Deletes rows whose publishStatus text is exactly 'draft'; backs deleteDrafts and, having no
  // placeholder, runs without any binding step.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDrafts;

  // Deletes rows whose publishStatus text is exactly 'scheduled'; backs deleteScheduled and, like
  // the drafts delete, takes no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteScheduled;

  // Deletes by id with one placeholder; backs deleteById and keys rows the same way as the update
  // adapter's WHERE clause, so it removes every row an upsert with that id would rewrite.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Creates every adapter and shared statement but compiles none of them: each calls its
  // createQuery only when first used, so an error in any SQL text here surfaces on the first call
  // of the method that uses it, not when this object is built. The database passed in must be the
  // one holding the messages table that all of these statements name.
  public MessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous insertion adapter pairs the SQL from createQuery with bind, which fills the
    // placeholders from one message. Room calls bind and then executes the statement once per
    // entity on one compiled statement; the transaction around each call is opened by the insert
    // methods further down, not by the adapter itself.
    this.__insertionAdapterOfCompleteMessage = new EntityInsertionAdapter<CompleteMessage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets SQLite resolve a uniqueness conflict by deleting the clashing row
        // and inserting this one, so if id carries a primary or unique key, saving a message whose
        // id is already stored leaves one row with the new values instead of failing. The 55
        // placeholders follow the column list left to right; bind must fill position n with the
        // value for the nth listed column, so a column added mid-list shifts every position after
        // it.
        return "INSERT OR REPLACE INTO `messages` (`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`inMyTimeline`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`presentCount`,`date`,`endDate`,`startDate`,`endTime`,`startTime`,`isPresent`,`calendarOnly`,`place`,`canRegister`,`tags`,`poll`,`type`,`locationString`,`location`,`issueTime`,`status`,`latestReplies`,`latestInterested`,`latestRegistered`,`repliesDisabled`,`videoUrl`,`publishStatus`,`scheduledAt`,`permissions`,`closeDate`,`userType`,`resultsPublic`,`questionCount`,`questions`,`hasCompleted`,`submissionCount`,`latestSubmissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 55 positions for every entity. The compiled statement is reused across entities
      // and across calls, and SQLite keeps earlier bindings until they are overwritten, so any
      // position this method skipped would silently carry the previous entity's value into the
      // next row. Each branch below therefore binds either a value or an explicit NULL.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
        // The message type is stored as the text msgTypeToName returns and read back by
        // parseMsgType. A null result, whether from a null type or from the converter itself, is
        // written as SQL NULL rather than as an empty string.
        final String _tmp = __modelJsonConverter.msgTypeToName(value.getMsgType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Plain String fields are bound as they are, with Java null written as SQL NULL. The id at
        // position 2 is what the update statement's WHERE clause and the id-keyed queries compare
        // against; that comparison is exact and case-sensitive under SQLite's default collation,
        // so 'A1' and 'a1' are different messages.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // inGroupId is the key every list-returning observe method filters on, whatever its
        // parameter is called. A message stored with a NULL inGroupId can never appear in any of
        // those five lists, because column = NULL is never true in SQL.
        if (value.getInGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInGroupId());
        }
        // channelId is kept as its own plain column beside the full channel document at position
        // 5; deleteByFilter and observeByTypeAndStatus match on this column, never on anything
        // inside that document.
        if (value.getChannelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelId());
        }
        // The whole channel is kept as a single text value produced by channelToJson; on read
        // parseChannel rebuilds it, and no query here looks inside that text.
        final String _tmp_1 = __modelJsonConverter.channelToJson(value.getChannel());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Nullable Booleans have three stored states: TRUE binds 1, FALSE binds 0 and null binds
        // NULL. deleteTimeline and observeByRecipient test inMyTimeline = 1, so a message with
        // this flag FALSE or unknown is neither deleted by the first nor listed by the second.
        final Integer _tmp_2 = value.getInMyTimeline() == null ? null : (value.getInMyTimeline() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // score is an Integer widened to long by bindLong; null is stored as NULL. Three observe
        // methods sort by score descending, and SQLite ranks NULL below every number, so unscored
        // messages are listed last; messages with equal scores come in no defined order and may
        // swap places between emissions.
        if (value.getScore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScore());
        }
        // createdAt is stored as the Long from dateToMillis, making the column numeric, so
        // observeByCompany's ORDER BY createdAt DESC compares numbers rather than text. A null
        // Long is stored as NULL, and drafts with it sort after every dated draft.
        final Long _tmp_3 = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // lastEdit uses the same Date-to-Long conversion as createdAt, but no statement in this
        // class filters or sorts on it.
        final Long _tmp_4 = __modelJsonConverter.dateToMillis(value.getLastEdit());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        // title and content are stored exactly as given; no query here searches or compares their
        // text.
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        // The company is stored as one text value from companyToJson and the account, next, from
        // accountToJson. Neither column is filtered or sorted on by any query in this class, so
        // their encoding only has to agree with parseCompany and parseAccount.
        final String _tmp_5 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // isPrivate uses the same 1/0/NULL encoding; the readers map any nonzero number back to
        // TRUE, so a stored 1 round-trips to TRUE and a stored 0 to FALSE, while NULL stays null
        // instead of defaulting to FALSE.
        final Integer _tmp_7 = value.getIsPrivate() == null ? null : (value.getIsPrivate() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_7);
        }
        // Counts such as replyCount and interestCount are nullable Integers stored as numbers; a
        // null count stays NULL and is read back as null, not 0, so callers can tell an unknown
        // count from a count of zero.
        if (value.getReplyCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getInterestCount());
        }
        final Integer _tmp_8 = value.getIsInterested() == null ? null : (value.getIsInterested() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9 = value.getIsFollowing() == null ? null : (value.getIsFollowing() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10 = value.getHasReplied() == null ? null : (value.getHasReplied() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        // Attachments, embeds and targets are collections each collapsed into a single text value
        // by the converter. How an empty collection is encoded is decided by filesToJson and its
        // siblings; the adapter only turns a null result into SQL NULL.
        final String _tmp_11 = __modelJsonConverter.filesToJson(value.getAttachments());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final String _tmp_12 = __modelJsonConverter.embedItemsToJson(value.getEmbeds());
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_12);
        }
        final String _tmp_13 = __modelJsonConverter.quickListToJson(value.getTargets());
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_13);
        }
        // presentCount is another nullable count bound like replyCount, with no default
        // substituted for null.
        if (value.getPresentCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPresentCount());
        }
        // date, endDate, startDate, endTime and startTime are Strings stored verbatim with no
        // converter, unlike createdAt and the other Date fields, so any SQL comparison or ordering
        // on them would be textual and follow whatever format the caller supplied.
        if (value.getDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEndDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStartDate());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEndTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStartTime());
        }
        // isPresent, calendarOnly and canRegister are further three-state flags; none appears in a
        // WHERE clause here, so only their round trip through the readers depends on the 1/0/NULL
        // encoding.
        final Integer _tmp_14 = value.getIsPresent() == null ? null : (value.getIsPresent() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_14);
        }
        final Integer _tmp_15 = value.getCalendarOnly() == null ? null : (value.getCalendarOnly() ? 1 : 0);
        if (_tmp_15 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_15);
        }
        // place is a free-form string stored as given, separate from both locationString and the
        // location Point further down.
        if (value.getPlace() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlace());
        }
        final Integer _tmp_16 = value.getCanRegister() == null ? null : (value.getCanRegister() ? 1 : 0);
        if (_tmp_16 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_16);
        }
        // Tags here and permissions at position 47 both go through stringsToJson and come back
        // through parseStrings, so the two lists always share one text encoding.
        final String _tmp_17 = __modelJsonConverter.stringsToJson(value.getTags());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_17);
        }
        // The poll is stored whole as one text value; changing any part of it means rewriting this
        // column through an insert or update of the entire message.
        final String _tmp_18 = __modelJsonConverter.pollToJson(value.getPoll());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        // The type field is an IssueType turned into text by issueTypeToJson; it is a different
        // column from msgType at position 1, and no query here filters on it.
        final String _tmp_19 = __modelJsonConverter.issueTypeToJson(value.getType());
        if (_tmp_19 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_19);
        }
        if (value.getLocationString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLocationString());
        }
        // location, a Point, is stored as converter text beside the free-form locationString at
        // position 36; the two are bound independently, each from its own getter.
        final String _tmp_20 = __modelJsonConverter.pointToJson(value.getLocation());
        if (_tmp_20 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_20);
        }
        // issueTime is another Date stored as the converter's Long; nothing here sorts or filters
        // on it.
        final Long _tmp_21 = __modelJsonConverter.dateToMillis(value.getIssueTime());
        if (_tmp_21 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_21);
        }
        // status is stored by the name statusEnumToName gives and parsed back by parseStatusEnum.
        // It is unrelated to publishStatus at position 45, which is the column the deletes and
        // observe queries compare against literals.
        final String _tmp_22 = __modelJsonConverter.statusEnumToName(value.getStatus());
        if (_tmp_22 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_22);
        }
        // latestReplies, latestInterested and latestRegistered are snapshot lists kept as text.
        // Each write of the message replaces them whole, so a newer snapshot overwrites rather
        // than extends the stored one.
        final String _tmp_23 = __modelJsonConverter.repliesToJson(value.getLatestReplies());
        if (_tmp_23 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_23);
        }
        final String _tmp_24 = __modelJsonConverter.interestsToJson(value.getLatestInterested());
        if (_tmp_24 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_24);
        }
        final String _tmp_25 = __modelJsonConverter.presencesToJson(value.getLatestRegistered());
        if (_tmp_25 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_25);
        }
        // repliesDisabled follows the same 1/0/NULL flag encoding; videoUrl after it is a plain
        // string bound as given.
        final Integer _tmp_26 = value.getRepliesDisabled() == null ? null : (value.getRepliesDisabled() ? 1 : 0);
        if (_tmp_26 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_26);
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVideoUrl());
        }
        // publishStatus is stored as the text from publishStatusToValue, and several statements
        // compare it with the literals 'draft', 'scheduled' and 'published'. Those statements
        // match a message only if the converter writes exactly that text, in that letter case, for
        // the corresponding value; a NULL publishStatus matches none of them and the message shows
        // up in no filtered list.
        final String _tmp_27 = __modelJsonConverter.publishStatusToValue(value.getPublishStatus());
        if (_tmp_27 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_27);
        }
        // scheduledAt is stored as the converter's Long. observeByStatus orders by it ascending,
        // and since SQLite ranks NULL below every number, scheduled messages with no time are
        // listed first there.
        final Long _tmp_28 = __modelJsonConverter.dateToMillis(value.getScheduledAt());
        if (_tmp_28 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_28);
        }
        // permissions shares stringsToJson with tags, so an empty or null permission list is
        // encoded exactly as an empty or null tag list would be.
        final String _tmp_29 = __modelJsonConverter.stringsToJson(value.getPermissions());
        if (_tmp_29 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_29);
        }
        // The survey is flattened into columns 48 to 55 of the same row rather than a separate
        // table. It is read once into a local, and that single null check decides between binding
        // eight survey values and binding eight NULLs.
        final Survey _tmpSurvey = value.getSurvey();
        // A present survey always binds numbers into resultsPublic, questionCount, hasCompleted
        // and submissionCount at positions 50, 51, 53 and 54, so at least those four columns are
        // non-NULL. The readers rely on exactly this to tell a stored survey apart from an absent
        // one.
        if (_tmpSurvey != null) {
          // closeDate is the only Date inside the survey; it converts like the message dates and
          // may still be NULL while the survey itself is present.
          final Long _tmp_30 = __modelJsonConverter.dateToMillis(_tmpSurvey.getCloseDate());
          if (_tmp_30 == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmp_30);
          }
          // userType is stored as the text from surveyUserTypeToString and rebuilt on read by
          // parseSurveyUserType.
          final String _tmp_31 = __modelJsonConverter.surveyUserTypeToString(_tmpSurvey.getUserType());
          if (_tmp_31 == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmp_31);
          }
          // resultsPublic and hasCompleted are bound with no null branch, always as 1 or 0, unlike
          // the three-state flags on the message; the readers likewise rebuild them as plain true
          // or false.
          final int _tmp_32 = _tmpSurvey.getResultsPublic() ? 1 : 0;
          stmt.bindLong(50, _tmp_32);
          // questionCount and submissionCount are bound straight as numbers, so a survey with no
          // questions still stores 0, and a stored 0 still counts as a present survey when read
          // back.
          stmt.bindLong(51, _tmpSurvey.getQuestionCount());
          // The question list and, at position 55, the latest submissions are each stored whole as
          // one text value.
          final String _tmp_33 = __modelJsonConverter.surveyQuestionsToJson(_tmpSurvey.getQuestions());
          if (_tmp_33 == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmp_33);
          }
          final int _tmp_34 = _tmpSurvey.getHasCompleted() ? 1 : 0;
          stmt.bindLong(53, _tmp_34);
          stmt.bindLong(54, _tmpSurvey.getSubmissionCount());
          final String _tmp_35 = __modelJsonConverter.surveySubmissionsToJson(_tmpSurvey.getLatestSubmissions());
          if (_tmp_35 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmp_35);
          }
        } else {
          // With no survey all eight survey columns are set to NULL, the exact pattern every
          // reader tests for before returning a null survey. Binding them explicitly also clears
          // values left on the reused statement by a previous entity that did have a survey.
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      }
    };
    // The update adapter binds the same 55 values in the same order as the insert adapter, then
    // the id once more for the WHERE clause. The two bind methods must stay identical in positions
    // 1 to 55; a change made to only one of them would make updated rows hold values in the wrong
    // columns.
    this.__updateAdapterOfCompleteMessage = new EntityDeletionOrUpdateAdapter<CompleteMessage>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column of the rows whose id equals parameter 56. If the
        // change breaks a constraint, SQLite undoes this statement and raises an error, which
        // leaves upsert before the transaction is marked successful. A message whose id is not
        // stored matches no row, changes nothing and raises nothing.
        return "UPDATE OR ABORT `messages` SET `msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`inMyTimeline` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`presentCount` = ?,`date` = ?,`endDate` = ?,`startDate` = ?,`endTime` = ?,`startTime` = ?,`isPresent` = ?,`calendarOnly` = ?,`place` = ?,`canRegister` = ?,`tags` = ?,`poll` = ?,`type` = ?,`locationString` = ?,`location` = ?,`issueTime` = ?,`status` = ?,`latestReplies` = ?,`latestInterested` = ?,`latestRegistered` = ?,`repliesDisabled` = ?,`videoUrl` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ?,`closeDate` = ?,`userType` = ?,`resultsPublic` = ?,`questionCount` = ?,`questions` = ?,`hasCompleted` = ?,`submissionCount` = ?,`latestSubmissions` = ? WHERE `id` = ?";
      }

      // Every column is overwritten, so a field that is null on the passed message becomes NULL in
      // the stored row instead of keeping its previous value; an object carrying only some fields
      // erases the rest.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
        // Position 1 carries the message type exactly as in the insert adapter, since the SET list
        // names the columns in the same order as the INSERT column list.
        final String _tmp = __modelJsonConverter.msgTypeToName(value.getMsgType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The id is bound into the SET list at position 2 and again at 56 for the WHERE clause.
        // Both come from getId on the same object, so a matched row is rewritten with the id it
        // already had.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getInGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInGroupId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelId());
        }
        // Nested objects go through the same converter methods as on insert, so a row rewritten
        // here holds exactly the text a fresh insert of the same message would have produced.
        final String _tmp_1 = __modelJsonConverter.channelToJson(value.getChannel());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Flags again bind 1, 0 or NULL; updating a message whose flag is now null clears a
        // previously stored 1 or 0.
        final Integer _tmp_2 = value.getInMyTimeline() == null ? null : (value.getInMyTimeline() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getScore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getScore());
        }
        // Dates pass through dateToMillis here too, keeping createdAt numeric so
        // observeByCompany's ordering still holds after an update.
        final Long _tmp_3 = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final Long _tmp_4 = __modelJsonConverter.dateToMillis(value.getLastEdit());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        // Company and account are re-encoded from the passed object; their stored text is replaced
        // on every update even when the nested objects did not change.
        final String _tmp_5 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        final Integer _tmp_7 = value.getIsPrivate() == null ? null : (value.getIsPrivate() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_7);
        }
        if (value.getReplyCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getInterestCount());
        }
        final Integer _tmp_8 = value.getIsInterested() == null ? null : (value.getIsInterested() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9 = value.getIsFollowing() == null ? null : (value.getIsFollowing() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10 = value.getHasReplied() == null ? null : (value.getHasReplied() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final String _tmp_11 = __modelJsonConverter.filesToJson(value.getAttachments());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final String _tmp_12 = __modelJsonConverter.embedItemsToJson(value.getEmbeds());
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_12);
        }
        // targets is rewritten as whole text like the other collections, so an update cannot
        // change one entry without resending all the others.
        final String _tmp_13 = __modelJsonConverter.quickListToJson(value.getTargets());
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_13);
        }
        if (value.getPresentCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPresentCount());
        }
        if (value.getDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEndDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStartDate());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEndTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStartTime());
        }
        final Integer _tmp_14 = value.getIsPresent() == null ? null : (value.getIsPresent() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_14);
        }
        final Integer _tmp_15 = value.getCalendarOnly() == null ? null : (value.getCalendarOnly() ? 1 : 0);
        if (_tmp_15 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_15);
        }
        if (value.getPlace() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlace());
        }
        final Integer _tmp_16 = value.getCanRegister() == null ? null : (value.getCanRegister() ? 1 : 0);
        if (_tmp_16 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_16);
        }
        final String _tmp_17 = __modelJsonConverter.stringsToJson(value.getTags());
        if (_tmp_17 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_17);
        }
        final String _tmp_18 = __modelJsonConverter.pollToJson(value.getPoll());
        if (_tmp_18 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_18);
        }
        final String _tmp_19 = __modelJsonConverter.issueTypeToJson(value.getType());
        if (_tmp_19 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_19);
        }
        if (value.getLocationString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLocationString());
        }
        final String _tmp_20 = __modelJsonConverter.pointToJson(value.getLocation());
        if (_tmp_20 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_20);
        }
        final Long _tmp_21 = __modelJsonConverter.dateToMillis(value.getIssueTime());
        if (_tmp_21 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_21);
        }
        // The status name and, below, the publishStatus text are rewritten on every update. When
        // the stored publishStatus text changes from 'draft' to 'published', the message leaves
        // observeByCompany's result and joins the published lists on their next run.
        final String _tmp_22 = __modelJsonConverter.statusEnumToName(value.getStatus());
        if (_tmp_22 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_22);
        }
        final String _tmp_23 = __modelJsonConverter.repliesToJson(value.getLatestReplies());
        if (_tmp_23 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_23);
        }
        final String _tmp_24 = __modelJsonConverter.interestsToJson(value.getLatestInterested());
        if (_tmp_24 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_24);
        }
        final String _tmp_25 = __modelJsonConverter.presencesToJson(value.getLatestRegistered());
        if (_tmp_25 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_25);
        }
        final Integer _tmp_26 = value.getRepliesDisabled() == null ? null : (value.getRepliesDisabled() ? 1 : 0);
        if (_tmp_26 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_26);
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVideoUrl());
        }
        final String _tmp_27 = __modelJsonConverter.publishStatusToValue(value.getPublishStatus());
        if (_tmp_27 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_27);
        }
        final Long _tmp_28 = __modelJsonConverter.dateToMillis(value.getScheduledAt());
        if (_tmp_28 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_28);
        }
        // permissions are rewritten through stringsToJson, the same encoding used for tags at
        // position 33.
        final String _tmp_29 = __modelJsonConverter.stringsToJson(value.getPermissions());
        if (_tmp_29 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_29);
        }
        // The survey branch mirrors the insert adapter, so an update whose message carries no
        // survey clears all eight survey columns of the stored row, and later reads give that
        // message a null survey.
        final Survey _tmpSurvey = value.getSurvey();
        if (_tmpSurvey != null) {
          final Long _tmp_30 = __modelJsonConverter.dateToMillis(_tmpSurvey.getCloseDate());
          if (_tmp_30 == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmp_30);
          }
          final String _tmp_31 = __modelJsonConverter.surveyUserTypeToString(_tmpSurvey.getUserType());
          if (_tmp_31 == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmp_31);
          }
          final int _tmp_32 = _tmpSurvey.getResultsPublic() ? 1 : 0;
          stmt.bindLong(50, _tmp_32);
          stmt.bindLong(51, _tmpSurvey.getQuestionCount());
          final String _tmp_33 = __modelJsonConverter.surveyQuestionsToJson(_tmpSurvey.getQuestions());
          if (_tmp_33 == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmp_33);
          }
          final int _tmp_34 = _tmpSurvey.getHasCompleted() ? 1 : 0;
          stmt.bindLong(53, _tmp_34);
          stmt.bindLong(54, _tmpSurvey.getSubmissionCount());
          final String _tmp_35 = __modelJsonConverter.surveySubmissionsToJson(_tmpSurvey.getLatestSubmissions());
          if (_tmp_35 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmp_35);
          }
        } else {
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // Position 56 feeds WHERE `id` = ?. A null id binds NULL, and because NULL equals nothing
        // in SQL, such a message updates no row at all.
        if (value.getId() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getId());
        }
      }
    };
    // createQuery only supplies text; Room compiles it on the first acquire and keeps the compiled
    // form for later calls, and the same holds for each shared statement below.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE inMyTimeline = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDrafts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE publishStatus = 'draft'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteScheduled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE publishStatus = 'scheduled'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE id = ?";
        return _query;
      }
    };
  }

  // Stores one message in its own transaction. assertNotSuspendingTransaction first throws if this
  // thread is inside a suspending transaction, where blocking calls like this are not allowed. The
  // insert then runs, and only if it returns normally is the transaction marked successful; an
  // exception skips that step, so endTransaction rolls the write back and the exception reaches
  // the caller.
  @Override
  public void insert(final CompleteMessage entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the insertion adapter's bind and executes the compiled INSERT OR
      // REPLACE once.
      __insertionAdapterOfCompleteMessage.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path; it commits only when setTransactionSuccessful was
      // reached, and a commit that changed rows is what tells the invalidation tracker to re-run
      // observers of messages.
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so all rows land or none do: with three messages
  // where the second fails to insert, the first is rolled back and the third is never attempted.
  // An empty list opens and commits a transaction that changes nothing. Observers are woken once
  // after the single commit, not once per row.
  @Override
  public void insertList(final List<? extends CompleteMessage> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompleteMessage.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertList with the same all-or-nothing transaction; calling it with no
  // arguments writes nothing. The array goes to the adapter directly, so its elements are inserted
  // in argument order, and with INSERT OR REPLACE a later element with a clashing key replaces an
  // earlier one.
  @Override
  public void insertMany(final CompleteMessage... event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompleteMessage.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs only the update adapter inside a transaction. A message whose id is already stored has
  // every column overwritten; one whose id is absent changes no row and no row is added, so
  // observers see nothing new. handle returns how many rows changed, and that count is not used
  // here.
  @Override
  public void upsert(final CompleteMessage entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompleteMessage.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of messages in one statement. The shared statement is acquired before the
  // transaction opens and released only after endTransaction, so it stays reserved until the
  // delete has been committed or rolled back.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted; the count is discarded, so callers
      // cannot tell an already empty table from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Wraps the inherited replaceAll in one transaction, so whatever it writes commits together or
  // not at all. If that code calls methods of this class, their own beginTransaction calls nest
  // inside this one, and the outer endTransaction decides the outcome: an inner transaction ended
  // without being marked successful makes the whole batch roll back. No suspending-transaction
  // assertion is made in this method.
  @Override
  public void replaceAll(final List<? extends CompleteMessage> events) {
    __db.beginTransaction();
    try {
      super.replaceAll(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row exactly as clear does, through its own shared statement. Once committed,
  // every LiveData from the observe methods re-runs: the list ones emit empty lists and
  // observeById emits null.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes rows whose channelId equals the argument exactly. A null argument is bound as NULL,
  // and channelId = NULL is never true in SQL, so null deletes nothing rather than the rows that
  // have no channel.
  @Override
  public void deleteByFilter(final String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilter.acquire();
    int _argIndex = 1;
    if (filter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filter);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFilter.release(_stmt);
    }
  }

  // Removes every row stored with inMyTimeline 1 across all groups, keeping FALSE and NULL rows.
  // Right after it commits, observeByRecipient emits an empty list for any argument, since it
  // shows only those rows.
  @Override
  public void deleteTimeline() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeline.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimeline.release(_stmt);
    }
  }

  // Removes every draft in every inGroupId at once; afterwards observeByCompany emits an empty
  // list whatever argument it was given, until drafts are stored again.
  @Override
  public void deleteDrafts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrafts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDrafts.release(_stmt);
    }
  }

  // Removes every scheduled message in every inGroupId; afterwards observeByStatus, which lists
  // only scheduled rows, emits an empty list for any argument.
  @Override
  public void deleteScheduled() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScheduled.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScheduled.release(_stmt);
    }
  }

  // Lists the scheduled messages of one inGroupId, earliest scheduledAt first. The parameter named
  // status is bound to the inGroupId placeholder, and the publishStatus filter is the fixed
  // literal 'scheduled'. Nothing is queried when this returns; the first query runs once the
  // LiveData gains an active observer.
  @Override
  public LiveData<List<CompleteMessage>> observeByStatus(final String status) {
    // Ascending order puts rows with NULL scheduledAt first, because SQLite ranks NULL below any
    // number; among equal times the order is unspecified and may change between emissions.
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'scheduled' ORDER BY scheduledAt ASC";
    // acquire takes a query object from Room's shared pool sized for one argument. It is bound
    // once, here, and kept for the life of the LiveData, so every re-run filters on the same value
    // even if the caller later holds a different one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // createLiveData ties the query to the messages table: while the LiveData is active, each
    // committed change to that table re-runs call on Room's query executor and posts the new list.
    // false means each run is not wrapped in a transaction. An exception thrown by call is
    // rethrown as a RuntimeException on that executor thread.
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        // DBUtil.query runs the bound statement without copying the cursor and without a
        // cancellation signal; the finally below closes the cursor on every path, including a
        // failed conversion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, rather than
          // per row. A missing column throws IllegalArgumentException here, which means the table
          // no longer has a column this reader expects.
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsPublic");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfSubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionCount");
          final int _cursorIndexOfLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubmissions");
          // Presized to the cursor's row count so adding never reallocates; with zero rows the
          // loop body never runs and an empty list, never null, is returned.
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one; each
          // row yields a fresh CompleteMessage.
          while (_cursor.moveToNext()) {
            final CompleteMessage _item;
            _item = new CompleteMessage();
            final String _tmpJson;
            // Each nullable column is tested with isNull before it is read, because the numeric
            // getters return primitives and cannot report NULL; text columns get the same test so
            // every field follows one pattern.
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfMsgType);
            }
            final MsgTypeEnum _tmpMsgType;
            // parseMsgType receives null when the column was NULL; the value it returns in that
            // case is left to the converter.
            _tmpMsgType = __modelJsonConverter.parseMsgType(_tmpJson);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            final Channel _tmpChannel;
            // The channel text is rebuilt by parseChannel, the partner of the channelToJson call
            // used when writing.
            _tmpChannel = __modelJsonConverter.parseChannel(_tmpJson_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            // A stored 0 becomes FALSE, any other number TRUE and NULL stays null, reversing the
            // 1/0/NULL encoding used on write; a stored 2 would also read as TRUE.
            _tmpInMyTimeline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              // score is read with getInt into a nullable Integer, keeping a NULL score distinct
              // from a score of 0.
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // The Long read back is handed to millisToDate even when it is null, leaving the null
            // case to the converter rather than handling it here.
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            final Date _tmpLastEdit;
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpJson_5;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_5 = null;
            } else {
              _tmpJson_5 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            // Company and account are rebuilt from their stored text by parseCompany and
            // parseAccount; each receives null when its column was NULL.
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_5);
            final String _tmpJson_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpJson_6 = null;
            } else {
              _tmpJson_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount;
            _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            _tmpIsPrivate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            _tmpIsInterested = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            _tmpIsFollowing = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            _tmpHasReplied = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpJson_11;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpJson_11 = null;
            } else {
              _tmpJson_11 = _cursor.getString(_cursorIndexOfAttachments);
            }
            final List<File> _tmpAttachments;
            // Collections are rebuilt from their text by parseFiles, parseEmbedItems and, below,
            // parseQuickList, the partners of the converters used on write.
            _tmpAttachments = __modelJsonConverter.parseFiles(_tmpJson_11);
            final String _tmpJson_12;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmpJson_12 = null;
            } else {
              _tmpJson_12 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            final List<EmbedItem> _tmpEmbeds;
            _tmpEmbeds = __modelJsonConverter.parseEmbedItems(_tmpJson_12);
            final String _tmpJson_13;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmpJson_13 = null;
            } else {
              _tmpJson_13 = _cursor.getString(_cursorIndexOfTargets);
            }
            final QuickList _tmpTargets;
            // targets comes back as a QuickList, one object rather than a list, rebuilt from the
            // text quickListToJson produced.
            _tmpTargets = __modelJsonConverter.parseQuickList(_tmpJson_13);
            final Integer _tmpPresentCount;
            if (_cursor.isNull(_cursorIndexOfPresentCount)) {
              _tmpPresentCount = null;
            } else {
              _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              // The date and time strings are read back verbatim, exactly as they were bound, with
              // no parsing or time-zone handling in this class.
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            final Boolean _tmpIsPresent;
            _tmpIsPresent = _tmp_14 == null ? null : _tmp_14 != 0;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            final Boolean _tmpCalendarOnly;
            _tmpCalendarOnly = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            final Boolean _tmpCanRegister;
            _tmpCanRegister = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpJson_17;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpJson_17 = null;
            } else {
              _tmpJson_17 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            // Tags are rebuilt by parseStrings, the same method permissions uses further down.
            _tmpTags = __modelJsonConverter.parseStrings(_tmpJson_17);
            final String _tmpJson_18;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpJson_18 = null;
            } else {
              _tmpJson_18 = _cursor.getString(_cursorIndexOfPoll);
            }
            final Poll _tmpPoll;
            _tmpPoll = __modelJsonConverter.parsePoll(_tmpJson_18);
            final String _tmpJson_19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpJson_19 = null;
            } else {
              _tmpJson_19 = _cursor.getString(_cursorIndexOfType);
            }
            final IssueType _tmpType;
            _tmpType = __modelJsonConverter.parseIssueType(_tmpJson_19);
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            final String _tmpJson_20;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpJson_20 = null;
            } else {
              _tmpJson_20 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocation;
            _tmpLocation = __modelJsonConverter.parsePoint(_tmpJson_20);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            final Date _tmpIssueTime;
            _tmpIssueTime = __modelJsonConverter.millisToDate(_tmp_21);
            final String _tmpJson_22;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpJson_22 = null;
            } else {
              _tmpJson_22 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Status.StatusEnum _tmpStatus;
            // The status text is parsed into the nested Status.StatusEnum type, a separate value
            // from the PublishStatus parsed further down.
            _tmpStatus = __modelJsonConverter.parseStatusEnum(_tmpJson_22);
            final String _tmpJson_23;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmpJson_23 = null;
            } else {
              _tmpJson_23 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            final List<Reply> _tmpLatestReplies;
            // The three snapshot lists are rebuilt independently by parseReplies, parseInterests
            // and parsePresences; each receives null when its column was NULL.
            _tmpLatestReplies = __modelJsonConverter.parseReplies(_tmpJson_23);
            final String _tmpJson_24;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmpJson_24 = null;
            } else {
              _tmpJson_24 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            final List<Interest> _tmpLatestInterested;
            _tmpLatestInterested = __modelJsonConverter.parseInterests(_tmpJson_24);
            final String _tmpJson_25;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmpJson_25 = null;
            } else {
              _tmpJson_25 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            final List<Presence> _tmpLatestRegistered;
            _tmpLatestRegistered = __modelJsonConverter.parsePresences(_tmpJson_25);
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            _tmpRepliesDisabled = _tmp_26 == null ? null : _tmp_26 != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpJson_27;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmpJson_27 = null;
            } else {
              _tmpJson_27 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            final PublishStatus _tmpPublishStatus;
            // For this query every row's publishStatus text is 'scheduled', so this parse always
            // receives that same string.
            _tmpPublishStatus = __modelJsonConverter.parsePublishStatus(_tmpJson_27);
            final Long _tmp_28;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            final Date _tmpScheduledAt;
            _tmpScheduledAt = __modelJsonConverter.millisToDate(_tmp_28);
            final String _tmpJson_29;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpJson_29 = null;
            } else {
              _tmpJson_29 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            _tmpPermissions = __modelJsonConverter.parseStrings(_tmpJson_29);
            final Survey _tmpSurvey;
            // A Survey is built unless all eight survey columns are NULL. Because a stored survey
            // always writes numbers into four of them, this test yields null only for rows written
            // with no survey; one non-NULL survey column is enough to build the object.
            if (!(_cursor.isNull(_cursorIndexOfCloseDate) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfResultsPublic) && _cursor.isNull(_cursorIndexOfQuestionCount) && _cursor.isNull(_cursorIndexOfQuestions) && _cursor.isNull(_cursorIndexOfHasCompleted) && _cursor.isNull(_cursorIndexOfSubmissionCount) && _cursor.isNull(_cursorIndexOfLatestSubmissions))) {
              final Long _tmp_30;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final Date _tmpCloseDate;
              _tmpCloseDate = __modelJsonConverter.millisToDate(_tmp_30);
              final String _tmpJson_31;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpJson_31 = null;
              } else {
                _tmpJson_31 = _cursor.getString(_cursorIndexOfUserType);
              }
              final SurveyUserType _tmpUserType;
              _tmpUserType = __modelJsonConverter.parseSurveyUserType(_tmpJson_31);
              final boolean _tmpResultsPublic;
              final int _tmp_32;
              // resultsPublic is read into a primitive with no NULL check; for rows written by the
              // adapters in this class it always holds 1 or 0 whenever a survey exists, and
              // nonzero becomes true.
              _tmp_32 = _cursor.getInt(_cursorIndexOfResultsPublic);
              _tmpResultsPublic = _tmp_32 != 0;
              final int _tmpQuestionCount;
              // questionCount and, below, submissionCount are read straight into ints, matching
              // their unconditional numeric binding on write.
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
              final String _tmpJson_33;
              if (_cursor.isNull(_cursorIndexOfQuestions)) {
                _tmpJson_33 = null;
              } else {
                _tmpJson_33 = _cursor.getString(_cursorIndexOfQuestions);
              }
              final List<SurveyQuestion> _tmpQuestions;
              _tmpQuestions = __modelJsonConverter.parseSurveyQuestions(_tmpJson_33);
              final boolean _tmpHasCompleted;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfHasCompleted);
              _tmpHasCompleted = _tmp_34 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSubmissionCount);
              final String _tmpJson_35;
              if (_cursor.isNull(_cursorIndexOfLatestSubmissions)) {
                _tmpJson_35 = null;
              } else {
                _tmpJson_35 = _cursor.getString(_cursorIndexOfLatestSubmissions);
              }
              final List<SurveySubmission> _tmpLatestSubmissions;
              _tmpLatestSubmissions = __modelJsonConverter.parseSurveySubmissions(_tmpJson_35);
              // The Survey constructor takes closeDate, userType, resultsPublic, questionCount,
              // questions, hasCompleted, submissionCount and latestSubmissions in that order. Two
              // ints and two booleans sit in that list, so swapping either pair would still
              // compile while silently exchanging values.
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            } else {
              _tmpSurvey = null;
            }
            // Fields are copied onto the item only after every column has been read and converted,
            // and the item joins the list last, so a conversion that throws leaves no half-filled
            // message in the result.
            _item.setMsgType(_tmpMsgType);
            _item.setId(_tmpId);
            _item.setInGroupId(_tmpInGroupId);
            _item.setChannelId(_tmpChannelId);
            _item.setChannel(_tmpChannel);
            _item.setInMyTimeline(_tmpInMyTimeline);
            _item.setScore(_tmpScore);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setLastEdit(_tmpLastEdit);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setCompany(_tmpCompany);
            _item.setAccount(_tmpAccount);
            _item.setIsPrivate(_tmpIsPrivate);
            _item.setReplyCount(_tmpReplyCount);
            _item.setInterestCount(_tmpInterestCount);
            _item.setIsInterested(_tmpIsInterested);
            _item.setIsFollowing(_tmpIsFollowing);
            _item.setHasReplied(_tmpHasReplied);
            _item.setAttachments(_tmpAttachments);
            _item.setEmbeds(_tmpEmbeds);
            _item.setTargets(_tmpTargets);
            _item.setPresentCount(_tmpPresentCount);
            _item.setDate(_tmpDate);
            _item.setEndDate(_tmpEndDate);
            _item.setStartDate(_tmpStartDate);
            _item.setEndTime(_tmpEndTime);
            _item.setStartTime(_tmpStartTime);
            _item.setIsPresent(_tmpIsPresent);
            _item.setCalendarOnly(_tmpCalendarOnly);
            _item.setPlace(_tmpPlace);
            _item.setCanRegister(_tmpCanRegister);
            _item.setTags(_tmpTags);
            _item.setPoll(_tmpPoll);
            _item.setType(_tmpType);
            _item.setLocationString(_tmpLocationString);
            _item.setLocation(_tmpLocation);
            _item.setIssueTime(_tmpIssueTime);
            _item.setStatus(_tmpStatus);
            _item.setLatestReplies(_tmpLatestReplies);
            _item.setLatestInterested(_tmpLatestInterested);
            _item.setLatestRegistered(_tmpLatestRegistered);
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            _item.setVideoUrl(_tmpVideoUrl);
            _item.setPublishStatus(_tmpPublishStatus);
            _item.setScheduledAt(_tmpScheduledAt);
            _item.setPermissions(_tmpPermissions);
            // The survey, possibly null, is the last field set, so every one of the 55 columns has
            // now been copied onto the item.
            _item.setSurvey(_tmpSurvey);
            _result.add(_item);
          }
          // Each run builds and returns a new list; the LiveData replaces its value with it rather
          // than editing the previous list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize hands the pooled query back to Room only when this callable is garbage collected,
      // after the LiveData holding it becomes unreachable; until then the query stays bound and
      // out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the drafts of one inGroupId, newest createdAt first. The parameter named companyId is
  // bound to the inGroupId placeholder, and the draft filter is the literal 'draft'. Descending
  // order puts drafts with NULL createdAt last, and drafts with equal createdAt come in no defined
  // order.
  @Override
  public LiveData<List<CompleteMessage>> observeByCompany(final String companyId) {
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'draft' ORDER BY createdAt DESC";
    // The pooled query is bound here with the single argument; a null companyId binds NULL, which
    // matches no inGroupId, so the list stays empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // Several observers of the returned LiveData share it, so one committed change triggers one
    // query run, not one per observer.
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        // Only the cursor is new on each run; the bound query object is the one prepared when
        // observeByCompany was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These name lookups are repeated on every run because each run gets a fresh cursor;
          // their cost is per run, not per row.
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsPublic");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfSubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionCount");
          final int _cursorIndexOfLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubmissions");
          // Rows are appended in the order the SQL returned them, so the list keeps the
          // newest-first draft order.
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompleteMessage _item;
            _item = new CompleteMessage();
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfMsgType);
            }
            final MsgTypeEnum _tmpMsgType;
            _tmpMsgType = __modelJsonConverter.parseMsgType(_tmpJson);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            final Channel _tmpChannel;
            _tmpChannel = __modelJsonConverter.parseChannel(_tmpJson_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            // inMyTimeline is carried through as stored; drafts are selected regardless of it, so
            // here it may be TRUE, FALSE or null.
            _tmpInMyTimeline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // createdAt is the column this reader sorted on, so the Dates built here follow the
            // list's descending order, with null ones at the end.
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            final Date _tmpLastEdit;
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpJson_5;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_5 = null;
            } else {
              _tmpJson_5 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_5);
            final String _tmpJson_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpJson_6 = null;
            } else {
              _tmpJson_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount;
            _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            _tmpIsPrivate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            _tmpIsInterested = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            _tmpIsFollowing = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            _tmpHasReplied = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpJson_11;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpJson_11 = null;
            } else {
              _tmpJson_11 = _cursor.getString(_cursorIndexOfAttachments);
            }
            final List<File> _tmpAttachments;
            _tmpAttachments = __modelJsonConverter.parseFiles(_tmpJson_11);
            final String _tmpJson_12;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmpJson_12 = null;
            } else {
              _tmpJson_12 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            final List<EmbedItem> _tmpEmbeds;
            _tmpEmbeds = __modelJsonConverter.parseEmbedItems(_tmpJson_12);
            final String _tmpJson_13;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmpJson_13 = null;
            } else {
              _tmpJson_13 = _cursor.getString(_cursorIndexOfTargets);
            }
            final QuickList _tmpTargets;
            _tmpTargets = __modelJsonConverter.parseQuickList(_tmpJson_13);
            final Integer _tmpPresentCount;
            if (_cursor.isNull(_cursorIndexOfPresentCount)) {
              _tmpPresentCount = null;
            } else {
              _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            final Boolean _tmpIsPresent;
            _tmpIsPresent = _tmp_14 == null ? null : _tmp_14 != 0;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            final Boolean _tmpCalendarOnly;
            _tmpCalendarOnly = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            final Boolean _tmpCanRegister;
            _tmpCanRegister = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpJson_17;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpJson_17 = null;
            } else {
              _tmpJson_17 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __modelJsonConverter.parseStrings(_tmpJson_17);
            final String _tmpJson_18;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpJson_18 = null;
            } else {
              _tmpJson_18 = _cursor.getString(_cursorIndexOfPoll);
            }
            final Poll _tmpPoll;
            _tmpPoll = __modelJsonConverter.parsePoll(_tmpJson_18);
            final String _tmpJson_19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpJson_19 = null;
            } else {
              _tmpJson_19 = _cursor.getString(_cursorIndexOfType);
            }
            final IssueType _tmpType;
            _tmpType = __modelJsonConverter.parseIssueType(_tmpJson_19);
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            final String _tmpJson_20;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpJson_20 = null;
            } else {
              _tmpJson_20 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocation;
            _tmpLocation = __modelJsonConverter.parsePoint(_tmpJson_20);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            final Date _tmpIssueTime;
            _tmpIssueTime = __modelJsonConverter.millisToDate(_tmp_21);
            final String _tmpJson_22;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpJson_22 = null;
            } else {
              _tmpJson_22 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Status.StatusEnum _tmpStatus;
            _tmpStatus = __modelJsonConverter.parseStatusEnum(_tmpJson_22);
            final String _tmpJson_23;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmpJson_23 = null;
            } else {
              _tmpJson_23 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            final List<Reply> _tmpLatestReplies;
            _tmpLatestReplies = __modelJsonConverter.parseReplies(_tmpJson_23);
            final String _tmpJson_24;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmpJson_24 = null;
            } else {
              _tmpJson_24 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            final List<Interest> _tmpLatestInterested;
            _tmpLatestInterested = __modelJsonConverter.parseInterests(_tmpJson_24);
            final String _tmpJson_25;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmpJson_25 = null;
            } else {
              _tmpJson_25 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            final List<Presence> _tmpLatestRegistered;
            _tmpLatestRegistered = __modelJsonConverter.parsePresences(_tmpJson_25);
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            _tmpRepliesDisabled = _tmp_26 == null ? null : _tmp_26 != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpJson_27;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmpJson_27 = null;
            } else {
              _tmpJson_27 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            final PublishStatus _tmpPublishStatus;
            // Every row reaching this point matched publishStatus 'draft', so parsePublishStatus
            // always receives that text in this reader.
            _tmpPublishStatus = __modelJsonConverter.parsePublishStatus(_tmpJson_27);
            final Long _tmp_28;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            final Date _tmpScheduledAt;
            _tmpScheduledAt = __modelJsonConverter.millisToDate(_tmp_28);
            final String _tmpJson_29;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpJson_29 = null;
            } else {
              _tmpJson_29 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            _tmpPermissions = __modelJsonConverter.parseStrings(_tmpJson_29);
            final Survey _tmpSurvey;
            // A draft saved with a survey of zero questions still has questionCount 0 and
            // resultsPublic 0 stored, both non-NULL, so it reads back with a Survey object rather
            // than null.
            if (!(_cursor.isNull(_cursorIndexOfCloseDate) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfResultsPublic) && _cursor.isNull(_cursorIndexOfQuestionCount) && _cursor.isNull(_cursorIndexOfQuestions) && _cursor.isNull(_cursorIndexOfHasCompleted) && _cursor.isNull(_cursorIndexOfSubmissionCount) && _cursor.isNull(_cursorIndexOfLatestSubmissions))) {
              final Long _tmp_30;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final Date _tmpCloseDate;
              _tmpCloseDate = __modelJsonConverter.millisToDate(_tmp_30);
              final String _tmpJson_31;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpJson_31 = null;
              } else {
                _tmpJson_31 = _cursor.getString(_cursorIndexOfUserType);
              }
              final SurveyUserType _tmpUserType;
              _tmpUserType = __modelJsonConverter.parseSurveyUserType(_tmpJson_31);
              final boolean _tmpResultsPublic;
              final int _tmp_32;
              _tmp_32 = _cursor.getInt(_cursorIndexOfResultsPublic);
              _tmpResultsPublic = _tmp_32 != 0;
              final int _tmpQuestionCount;
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
              final String _tmpJson_33;
              if (_cursor.isNull(_cursorIndexOfQuestions)) {
                _tmpJson_33 = null;
              } else {
                _tmpJson_33 = _cursor.getString(_cursorIndexOfQuestions);
              }
              final List<SurveyQuestion> _tmpQuestions;
              _tmpQuestions = __modelJsonConverter.parseSurveyQuestions(_tmpJson_33);
              final boolean _tmpHasCompleted;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfHasCompleted);
              _tmpHasCompleted = _tmp_34 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSubmissionCount);
              final String _tmpJson_35;
              if (_cursor.isNull(_cursorIndexOfLatestSubmissions)) {
                _tmpJson_35 = null;
              } else {
                _tmpJson_35 = _cursor.getString(_cursorIndexOfLatestSubmissions);
              }
              final List<SurveySubmission> _tmpLatestSubmissions;
              _tmpLatestSubmissions = __modelJsonConverter.parseSurveySubmissions(_tmpJson_35);
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            } else {
              _tmpSurvey = null;
            }
            _item.setMsgType(_tmpMsgType);
            _item.setId(_tmpId);
            _item.setInGroupId(_tmpInGroupId);
            _item.setChannelId(_tmpChannelId);
            _item.setChannel(_tmpChannel);
            _item.setInMyTimeline(_tmpInMyTimeline);
            _item.setScore(_tmpScore);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setLastEdit(_tmpLastEdit);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setCompany(_tmpCompany);
            _item.setAccount(_tmpAccount);
            _item.setIsPrivate(_tmpIsPrivate);
            _item.setReplyCount(_tmpReplyCount);
            _item.setInterestCount(_tmpInterestCount);
            _item.setIsInterested(_tmpIsInterested);
            _item.setIsFollowing(_tmpIsFollowing);
            _item.setHasReplied(_tmpHasReplied);
            _item.setAttachments(_tmpAttachments);
            _item.setEmbeds(_tmpEmbeds);
            _item.setTargets(_tmpTargets);
            _item.setPresentCount(_tmpPresentCount);
            _item.setDate(_tmpDate);
            _item.setEndDate(_tmpEndDate);
            _item.setStartDate(_tmpStartDate);
            _item.setEndTime(_tmpEndTime);
            _item.setStartTime(_tmpStartTime);
            _item.setIsPresent(_tmpIsPresent);
            _item.setCalendarOnly(_tmpCalendarOnly);
            _item.setPlace(_tmpPlace);
            _item.setCanRegister(_tmpCanRegister);
            _item.setTags(_tmpTags);
            _item.setPoll(_tmpPoll);
            _item.setType(_tmpType);
            _item.setLocationString(_tmpLocationString);
            _item.setLocation(_tmpLocation);
            _item.setIssueTime(_tmpIssueTime);
            _item.setStatus(_tmpStatus);
            _item.setLatestReplies(_tmpLatestReplies);
            _item.setLatestInterested(_tmpLatestInterested);
            _item.setLatestRegistered(_tmpLatestRegistered);
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            _item.setVideoUrl(_tmpVideoUrl);
            _item.setPublishStatus(_tmpPublishStatus);
            _item.setScheduledAt(_tmpScheduledAt);
            _item.setPermissions(_tmpPermissions);
            _item.setSurvey(_tmpSurvey);
            // Nothing here merges rows: if two stored rows share an id, both appear in the list as
            // separate messages.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in every observe method, the pooled query is released only when this callable is
      // garbage collected; an observe call whose LiveData is dropped without being observed still
      // holds its query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the message with one id and yields it, or null when no row matches. A null id binds
  // NULL and therefore always yields null, because id = NULL matches nothing. If several rows
  // share the id, only the first row the cursor returns is used.
  @Override
  public LiveData<CompleteMessage> observeById(final String id) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The LiveData re-runs on any committed change to messages, not only to this row, so an
    // unrelated write still posts a new, equal CompleteMessage to observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<CompleteMessage>() {
      @Override
      public CompleteMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsPublic");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfSubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionCount");
          final int _cursorIndexOfLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubmissions");
          // A single object instead of a list; moveToFirst decides whether it is built or left
          // null.
          final CompleteMessage _result;
          // moveToFirst returns false on an empty cursor, selecting the null branch; rows after
          // the first, if any, are never visited.
          if (_cursor.moveToFirst()) {
            _result = new CompleteMessage();
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfMsgType);
            }
            final MsgTypeEnum _tmpMsgType;
            _tmpMsgType = __modelJsonConverter.parseMsgType(_tmpJson);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            final Channel _tmpChannel;
            _tmpChannel = __modelJsonConverter.parseChannel(_tmpJson_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            _tmpInMyTimeline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            final Date _tmpLastEdit;
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpJson_5;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_5 = null;
            } else {
              _tmpJson_5 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_5);
            final String _tmpJson_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpJson_6 = null;
            } else {
              _tmpJson_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount;
            _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            _tmpIsPrivate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            _tmpIsInterested = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            _tmpIsFollowing = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            _tmpHasReplied = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpJson_11;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpJson_11 = null;
            } else {
              _tmpJson_11 = _cursor.getString(_cursorIndexOfAttachments);
            }
            final List<File> _tmpAttachments;
            _tmpAttachments = __modelJsonConverter.parseFiles(_tmpJson_11);
            final String _tmpJson_12;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmpJson_12 = null;
            } else {
              _tmpJson_12 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            final List<EmbedItem> _tmpEmbeds;
            _tmpEmbeds = __modelJsonConverter.parseEmbedItems(_tmpJson_12);
            final String _tmpJson_13;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmpJson_13 = null;
            } else {
              _tmpJson_13 = _cursor.getString(_cursorIndexOfTargets);
            }
            final QuickList _tmpTargets;
            _tmpTargets = __modelJsonConverter.parseQuickList(_tmpJson_13);
            final Integer _tmpPresentCount;
            if (_cursor.isNull(_cursorIndexOfPresentCount)) {
              _tmpPresentCount = null;
            } else {
              _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            final Boolean _tmpIsPresent;
            _tmpIsPresent = _tmp_14 == null ? null : _tmp_14 != 0;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            final Boolean _tmpCalendarOnly;
            _tmpCalendarOnly = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            final Boolean _tmpCanRegister;
            _tmpCanRegister = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpJson_17;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpJson_17 = null;
            } else {
              _tmpJson_17 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __modelJsonConverter.parseStrings(_tmpJson_17);
            final String _tmpJson_18;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpJson_18 = null;
            } else {
              _tmpJson_18 = _cursor.getString(_cursorIndexOfPoll);
            }
            final Poll _tmpPoll;
            _tmpPoll = __modelJsonConverter.parsePoll(_tmpJson_18);
            final String _tmpJson_19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpJson_19 = null;
            } else {
              _tmpJson_19 = _cursor.getString(_cursorIndexOfType);
            }
            final IssueType _tmpType;
            _tmpType = __modelJsonConverter.parseIssueType(_tmpJson_19);
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            final String _tmpJson_20;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpJson_20 = null;
            } else {
              _tmpJson_20 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocation;
            _tmpLocation = __modelJsonConverter.parsePoint(_tmpJson_20);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            final Date _tmpIssueTime;
            _tmpIssueTime = __modelJsonConverter.millisToDate(_tmp_21);
            final String _tmpJson_22;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpJson_22 = null;
            } else {
              _tmpJson_22 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Status.StatusEnum _tmpStatus;
            _tmpStatus = __modelJsonConverter.parseStatusEnum(_tmpJson_22);
            final String _tmpJson_23;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmpJson_23 = null;
            } else {
              _tmpJson_23 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            final List<Reply> _tmpLatestReplies;
            _tmpLatestReplies = __modelJsonConverter.parseReplies(_tmpJson_23);
            final String _tmpJson_24;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmpJson_24 = null;
            } else {
              _tmpJson_24 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            final List<Interest> _tmpLatestInterested;
            _tmpLatestInterested = __modelJsonConverter.parseInterests(_tmpJson_24);
            final String _tmpJson_25;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmpJson_25 = null;
            } else {
              _tmpJson_25 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            final List<Presence> _tmpLatestRegistered;
            _tmpLatestRegistered = __modelJsonConverter.parsePresences(_tmpJson_25);
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            _tmpRepliesDisabled = _tmp_26 == null ? null : _tmp_26 != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpJson_27;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmpJson_27 = null;
            } else {
              _tmpJson_27 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            final PublishStatus _tmpPublishStatus;
            _tmpPublishStatus = __modelJsonConverter.parsePublishStatus(_tmpJson_27);
            final Long _tmp_28;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            final Date _tmpScheduledAt;
            _tmpScheduledAt = __modelJsonConverter.millisToDate(_tmp_28);
            final String _tmpJson_29;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpJson_29 = null;
            } else {
              _tmpJson_29 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            _tmpPermissions = __modelJsonConverter.parseStrings(_tmpJson_29);
            final Survey _tmpSurvey;
            // Same eight-column survey test as the list readers; after an upsert whose message had
            // no survey, all eight are NULL and the posted message has a null survey.
            if (!(_cursor.isNull(_cursorIndexOfCloseDate) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfResultsPublic) && _cursor.isNull(_cursorIndexOfQuestionCount) && _cursor.isNull(_cursorIndexOfQuestions) && _cursor.isNull(_cursorIndexOfHasCompleted) && _cursor.isNull(_cursorIndexOfSubmissionCount) && _cursor.isNull(_cursorIndexOfLatestSubmissions))) {
              final Long _tmp_30;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final Date _tmpCloseDate;
              _tmpCloseDate = __modelJsonConverter.millisToDate(_tmp_30);
              final String _tmpJson_31;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpJson_31 = null;
              } else {
                _tmpJson_31 = _cursor.getString(_cursorIndexOfUserType);
              }
              final SurveyUserType _tmpUserType;
              _tmpUserType = __modelJsonConverter.parseSurveyUserType(_tmpJson_31);
              final boolean _tmpResultsPublic;
              final int _tmp_32;
              _tmp_32 = _cursor.getInt(_cursorIndexOfResultsPublic);
              _tmpResultsPublic = _tmp_32 != 0;
              final int _tmpQuestionCount;
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
              final String _tmpJson_33;
              if (_cursor.isNull(_cursorIndexOfQuestions)) {
                _tmpJson_33 = null;
              } else {
                _tmpJson_33 = _cursor.getString(_cursorIndexOfQuestions);
              }
              final List<SurveyQuestion> _tmpQuestions;
              _tmpQuestions = __modelJsonConverter.parseSurveyQuestions(_tmpJson_33);
              final boolean _tmpHasCompleted;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfHasCompleted);
              _tmpHasCompleted = _tmp_34 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSubmissionCount);
              final String _tmpJson_35;
              if (_cursor.isNull(_cursorIndexOfLatestSubmissions)) {
                _tmpJson_35 = null;
              } else {
                _tmpJson_35 = _cursor.getString(_cursorIndexOfLatestSubmissions);
              }
              final List<SurveySubmission> _tmpLatestSubmissions;
              _tmpLatestSubmissions = __modelJsonConverter.parseSurveySubmissions(_tmpJson_35);
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            } else {
              _tmpSurvey = null;
            }
            // The setters fill _result directly; there is no list, so this single built object is
            // what the LiveData posts.
            _result.setMsgType(_tmpMsgType);
            _result.setId(_tmpId);
            _result.setInGroupId(_tmpInGroupId);
            _result.setChannelId(_tmpChannelId);
            _result.setChannel(_tmpChannel);
            _result.setInMyTimeline(_tmpInMyTimeline);
            _result.setScore(_tmpScore);
            _result.setCreatedAt(_tmpCreatedAt);
            _result.setLastEdit(_tmpLastEdit);
            _result.setTitle(_tmpTitle);
            _result.setContent(_tmpContent);
            _result.setCompany(_tmpCompany);
            _result.setAccount(_tmpAccount);
            _result.setIsPrivate(_tmpIsPrivate);
            _result.setReplyCount(_tmpReplyCount);
            _result.setInterestCount(_tmpInterestCount);
            _result.setIsInterested(_tmpIsInterested);
            _result.setIsFollowing(_tmpIsFollowing);
            _result.setHasReplied(_tmpHasReplied);
            _result.setAttachments(_tmpAttachments);
            _result.setEmbeds(_tmpEmbeds);
            _result.setTargets(_tmpTargets);
            _result.setPresentCount(_tmpPresentCount);
            _result.setDate(_tmpDate);
            _result.setEndDate(_tmpEndDate);
            _result.setStartDate(_tmpStartDate);
            _result.setEndTime(_tmpEndTime);
            _result.setStartTime(_tmpStartTime);
            _result.setIsPresent(_tmpIsPresent);
            _result.setCalendarOnly(_tmpCalendarOnly);
            _result.setPlace(_tmpPlace);
            _result.setCanRegister(_tmpCanRegister);
            _result.setTags(_tmpTags);
            _result.setPoll(_tmpPoll);
            _result.setType(_tmpType);
            _result.setLocationString(_tmpLocationString);
            _result.setLocation(_tmpLocation);
            _result.setIssueTime(_tmpIssueTime);
            _result.setStatus(_tmpStatus);
            _result.setLatestReplies(_tmpLatestReplies);
            _result.setLatestInterested(_tmpLatestInterested);
            _result.setLatestRegistered(_tmpLatestRegistered);
            _result.setRepliesDisabled(_tmpRepliesDisabled);
            _result.setVideoUrl(_tmpVideoUrl);
            _result.setPublishStatus(_tmpPublishStatus);
            _result.setScheduledAt(_tmpScheduledAt);
            _result.setPermissions(_tmpPermissions);
            _result.setSurvey(_tmpSurvey);
          } else {
            // No matching row, for example after deleteById removed it: the LiveData posts null,
            // so observers must handle a missing message.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the published messages of one inGroupId and one channelId, highest score first. type is
  // bound to the inGroupId placeholder and status to channelId; a null in either binds NULL, which
  // matches nothing, so the list is empty.
  @Override
  public LiveData<List<CompleteMessage>> observeByTypeAndStatus(final String type, final String status) {
    // The two placeholders are filled in left-to-right order: index 1 is compared with inGroupId
    // and index 2 with channelId, and both conditions must hold.
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND channelId = ? AND publishStatus = 'published' ORDER BY score DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // _argIndex moves to 2 for the channelId placeholder, since the type argument already occupies
    // index 1.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsPublic");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfSubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionCount");
          final int _cursorIndexOfLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubmissions");
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompleteMessage _item;
            _item = new CompleteMessage();
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfMsgType);
            }
            final MsgTypeEnum _tmpMsgType;
            _tmpMsgType = __modelJsonConverter.parseMsgType(_tmpJson);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              // inGroupId read back always equals the type argument here, because it was one of
              // the two filter values.
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              // Likewise channelId always equals the status argument for every row in this list.
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            final Channel _tmpChannel;
            _tmpChannel = __modelJsonConverter.parseChannel(_tmpJson_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            _tmpInMyTimeline = _tmp_2 == null ? null : _tmp_2 != 0;
            // score is read as a nullable Integer; rows arrive in descending score order with the
            // NULL scores at the end.
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            final Date _tmpLastEdit;
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpJson_5;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_5 = null;
            } else {
              _tmpJson_5 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_5);
            final String _tmpJson_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpJson_6 = null;
            } else {
              _tmpJson_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount;
            _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            _tmpIsPrivate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            _tmpIsInterested = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            _tmpIsFollowing = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            _tmpHasReplied = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpJson_11;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpJson_11 = null;
            } else {
              _tmpJson_11 = _cursor.getString(_cursorIndexOfAttachments);
            }
            final List<File> _tmpAttachments;
            _tmpAttachments = __modelJsonConverter.parseFiles(_tmpJson_11);
            final String _tmpJson_12;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmpJson_12 = null;
            } else {
              _tmpJson_12 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            final List<EmbedItem> _tmpEmbeds;
            _tmpEmbeds = __modelJsonConverter.parseEmbedItems(_tmpJson_12);
            final String _tmpJson_13;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmpJson_13 = null;
            } else {
              _tmpJson_13 = _cursor.getString(_cursorIndexOfTargets);
            }
            final QuickList _tmpTargets;
            _tmpTargets = __modelJsonConverter.parseQuickList(_tmpJson_13);
            final Integer _tmpPresentCount;
            if (_cursor.isNull(_cursorIndexOfPresentCount)) {
              _tmpPresentCount = null;
            } else {
              _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            final Boolean _tmpIsPresent;
            _tmpIsPresent = _tmp_14 == null ? null : _tmp_14 != 0;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            final Boolean _tmpCalendarOnly;
            _tmpCalendarOnly = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            final Boolean _tmpCanRegister;
            _tmpCanRegister = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpJson_17;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpJson_17 = null;
            } else {
              _tmpJson_17 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __modelJsonConverter.parseStrings(_tmpJson_17);
            final String _tmpJson_18;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpJson_18 = null;
            } else {
              _tmpJson_18 = _cursor.getString(_cursorIndexOfPoll);
            }
            final Poll _tmpPoll;
            _tmpPoll = __modelJsonConverter.parsePoll(_tmpJson_18);
            final String _tmpJson_19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpJson_19 = null;
            } else {
              _tmpJson_19 = _cursor.getString(_cursorIndexOfType);
            }
            final IssueType _tmpType;
            _tmpType = __modelJsonConverter.parseIssueType(_tmpJson_19);
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            final String _tmpJson_20;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpJson_20 = null;
            } else {
              _tmpJson_20 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocation;
            _tmpLocation = __modelJsonConverter.parsePoint(_tmpJson_20);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            final Date _tmpIssueTime;
            _tmpIssueTime = __modelJsonConverter.millisToDate(_tmp_21);
            final String _tmpJson_22;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpJson_22 = null;
            } else {
              _tmpJson_22 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Status.StatusEnum _tmpStatus;
            _tmpStatus = __modelJsonConverter.parseStatusEnum(_tmpJson_22);
            final String _tmpJson_23;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmpJson_23 = null;
            } else {
              _tmpJson_23 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            final List<Reply> _tmpLatestReplies;
            _tmpLatestReplies = __modelJsonConverter.parseReplies(_tmpJson_23);
            final String _tmpJson_24;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmpJson_24 = null;
            } else {
              _tmpJson_24 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            final List<Interest> _tmpLatestInterested;
            _tmpLatestInterested = __modelJsonConverter.parseInterests(_tmpJson_24);
            final String _tmpJson_25;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmpJson_25 = null;
            } else {
              _tmpJson_25 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            final List<Presence> _tmpLatestRegistered;
            _tmpLatestRegistered = __modelJsonConverter.parsePresences(_tmpJson_25);
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            _tmpRepliesDisabled = _tmp_26 == null ? null : _tmp_26 != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpJson_27;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmpJson_27 = null;
            } else {
              _tmpJson_27 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            final PublishStatus _tmpPublishStatus;
            // All rows here were selected as 'published'; the parse still runs per row, so each
            // message carries its PublishStatus like those from the other readers.
            _tmpPublishStatus = __modelJsonConverter.parsePublishStatus(_tmpJson_27);
            final Long _tmp_28;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            final Date _tmpScheduledAt;
            _tmpScheduledAt = __modelJsonConverter.millisToDate(_tmp_28);
            final String _tmpJson_29;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpJson_29 = null;
            } else {
              _tmpJson_29 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            _tmpPermissions = __modelJsonConverter.parseStrings(_tmpJson_29);
            final Survey _tmpSurvey;
            // Any single non-NULL survey column is enough to build a Survey; closeDate, userType,
            // questions and latestSubmissions may still come back null inside the object.
            if (!(_cursor.isNull(_cursorIndexOfCloseDate) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfResultsPublic) && _cursor.isNull(_cursorIndexOfQuestionCount) && _cursor.isNull(_cursorIndexOfQuestions) && _cursor.isNull(_cursorIndexOfHasCompleted) && _cursor.isNull(_cursorIndexOfSubmissionCount) && _cursor.isNull(_cursorIndexOfLatestSubmissions))) {
              final Long _tmp_30;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final Date _tmpCloseDate;
              _tmpCloseDate = __modelJsonConverter.millisToDate(_tmp_30);
              final String _tmpJson_31;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpJson_31 = null;
              } else {
                _tmpJson_31 = _cursor.getString(_cursorIndexOfUserType);
              }
              final SurveyUserType _tmpUserType;
              _tmpUserType = __modelJsonConverter.parseSurveyUserType(_tmpJson_31);
              final boolean _tmpResultsPublic;
              final int _tmp_32;
              _tmp_32 = _cursor.getInt(_cursorIndexOfResultsPublic);
              _tmpResultsPublic = _tmp_32 != 0;
              final int _tmpQuestionCount;
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
              final String _tmpJson_33;
              if (_cursor.isNull(_cursorIndexOfQuestions)) {
                _tmpJson_33 = null;
              } else {
                _tmpJson_33 = _cursor.getString(_cursorIndexOfQuestions);
              }
              final List<SurveyQuestion> _tmpQuestions;
              _tmpQuestions = __modelJsonConverter.parseSurveyQuestions(_tmpJson_33);
              final boolean _tmpHasCompleted;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfHasCompleted);
              _tmpHasCompleted = _tmp_34 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSubmissionCount);
              final String _tmpJson_35;
              if (_cursor.isNull(_cursorIndexOfLatestSubmissions)) {
                _tmpJson_35 = null;
              } else {
                _tmpJson_35 = _cursor.getString(_cursorIndexOfLatestSubmissions);
              }
              final List<SurveySubmission> _tmpLatestSubmissions;
              _tmpLatestSubmissions = __modelJsonConverter.parseSurveySubmissions(_tmpJson_35);
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            } else {
              _tmpSurvey = null;
            }
            _item.setMsgType(_tmpMsgType);
            _item.setId(_tmpId);
            _item.setInGroupId(_tmpInGroupId);
            _item.setChannelId(_tmpChannelId);
            _item.setChannel(_tmpChannel);
            _item.setInMyTimeline(_tmpInMyTimeline);
            _item.setScore(_tmpScore);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setLastEdit(_tmpLastEdit);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setCompany(_tmpCompany);
            _item.setAccount(_tmpAccount);
            _item.setIsPrivate(_tmpIsPrivate);
            _item.setReplyCount(_tmpReplyCount);
            _item.setInterestCount(_tmpInterestCount);
            _item.setIsInterested(_tmpIsInterested);
            _item.setIsFollowing(_tmpIsFollowing);
            _item.setHasReplied(_tmpHasReplied);
            _item.setAttachments(_tmpAttachments);
            _item.setEmbeds(_tmpEmbeds);
            _item.setTargets(_tmpTargets);
            _item.setPresentCount(_tmpPresentCount);
            _item.setDate(_tmpDate);
            _item.setEndDate(_tmpEndDate);
            _item.setStartDate(_tmpStartDate);
            _item.setEndTime(_tmpEndTime);
            _item.setStartTime(_tmpStartTime);
            _item.setIsPresent(_tmpIsPresent);
            _item.setCalendarOnly(_tmpCalendarOnly);
            _item.setPlace(_tmpPlace);
            _item.setCanRegister(_tmpCanRegister);
            _item.setTags(_tmpTags);
            _item.setPoll(_tmpPoll);
            _item.setType(_tmpType);
            _item.setLocationString(_tmpLocationString);
            _item.setLocation(_tmpLocation);
            _item.setIssueTime(_tmpIssueTime);
            _item.setStatus(_tmpStatus);
            _item.setLatestReplies(_tmpLatestReplies);
            _item.setLatestInterested(_tmpLatestInterested);
            _item.setLatestRegistered(_tmpLatestRegistered);
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            _item.setVideoUrl(_tmpVideoUrl);
            _item.setPublishStatus(_tmpPublishStatus);
            _item.setScheduledAt(_tmpScheduledAt);
            _item.setPermissions(_tmpPermissions);
            _item.setSurvey(_tmpSurvey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the published messages of one inGroupId that are on the timeline, inMyTimeline stored as
  // 1, highest score first; recipientId is bound to the inGroupId placeholder. Messages flagged
  // FALSE or with no flag never appear, and deleteTimeline empties this list.
  @Override
  public LiveData<List<CompleteMessage>> observeByRecipient(final String recipientId) {
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND inMyTimeline = 1 AND publishStatus = 'published' ORDER BY score DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recipientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipientId);
    }
    // This LiveData keeps its bound recipientId and re-runs whenever messages changes, including
    // when an update flips inMyTimeline on a row and so moves it into or out of the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsPublic");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfSubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionCount");
          final int _cursorIndexOfLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubmissions");
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompleteMessage _item;
            _item = new CompleteMessage();
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfMsgType);
            }
            final MsgTypeEnum _tmpMsgType;
            _tmpMsgType = __modelJsonConverter.parseMsgType(_tmpJson);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            final Channel _tmpChannel;
            _tmpChannel = __modelJsonConverter.parseChannel(_tmpJson_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            // Every row here was selected with inMyTimeline = 1, so this always yields TRUE in
            // this reader.
            _tmpInMyTimeline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            final Date _tmpLastEdit;
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpJson_5;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_5 = null;
            } else {
              _tmpJson_5 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_5);
            final String _tmpJson_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpJson_6 = null;
            } else {
              _tmpJson_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount;
            _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            _tmpIsPrivate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            _tmpIsInterested = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            _tmpIsFollowing = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            _tmpHasReplied = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpJson_11;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpJson_11 = null;
            } else {
              _tmpJson_11 = _cursor.getString(_cursorIndexOfAttachments);
            }
            final List<File> _tmpAttachments;
            _tmpAttachments = __modelJsonConverter.parseFiles(_tmpJson_11);
            final String _tmpJson_12;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmpJson_12 = null;
            } else {
              _tmpJson_12 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            final List<EmbedItem> _tmpEmbeds;
            _tmpEmbeds = __modelJsonConverter.parseEmbedItems(_tmpJson_12);
            final String _tmpJson_13;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmpJson_13 = null;
            } else {
              _tmpJson_13 = _cursor.getString(_cursorIndexOfTargets);
            }
            final QuickList _tmpTargets;
            _tmpTargets = __modelJsonConverter.parseQuickList(_tmpJson_13);
            final Integer _tmpPresentCount;
            if (_cursor.isNull(_cursorIndexOfPresentCount)) {
              _tmpPresentCount = null;
            } else {
              _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            final Boolean _tmpIsPresent;
            _tmpIsPresent = _tmp_14 == null ? null : _tmp_14 != 0;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            final Boolean _tmpCalendarOnly;
            _tmpCalendarOnly = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            final Boolean _tmpCanRegister;
            _tmpCanRegister = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpJson_17;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpJson_17 = null;
            } else {
              _tmpJson_17 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __modelJsonConverter.parseStrings(_tmpJson_17);
            final String _tmpJson_18;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpJson_18 = null;
            } else {
              _tmpJson_18 = _cursor.getString(_cursorIndexOfPoll);
            }
            final Poll _tmpPoll;
            _tmpPoll = __modelJsonConverter.parsePoll(_tmpJson_18);
            final String _tmpJson_19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpJson_19 = null;
            } else {
              _tmpJson_19 = _cursor.getString(_cursorIndexOfType);
            }
            final IssueType _tmpType;
            _tmpType = __modelJsonConverter.parseIssueType(_tmpJson_19);
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            final String _tmpJson_20;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpJson_20 = null;
            } else {
              _tmpJson_20 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocation;
            _tmpLocation = __modelJsonConverter.parsePoint(_tmpJson_20);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            final Date _tmpIssueTime;
            _tmpIssueTime = __modelJsonConverter.millisToDate(_tmp_21);
            final String _tmpJson_22;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpJson_22 = null;
            } else {
              _tmpJson_22 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Status.StatusEnum _tmpStatus;
            _tmpStatus = __modelJsonConverter.parseStatusEnum(_tmpJson_22);
            final String _tmpJson_23;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmpJson_23 = null;
            } else {
              _tmpJson_23 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            final List<Reply> _tmpLatestReplies;
            _tmpLatestReplies = __modelJsonConverter.parseReplies(_tmpJson_23);
            final String _tmpJson_24;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmpJson_24 = null;
            } else {
              _tmpJson_24 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            final List<Interest> _tmpLatestInterested;
            _tmpLatestInterested = __modelJsonConverter.parseInterests(_tmpJson_24);
            final String _tmpJson_25;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmpJson_25 = null;
            } else {
              _tmpJson_25 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            final List<Presence> _tmpLatestRegistered;
            _tmpLatestRegistered = __modelJsonConverter.parsePresences(_tmpJson_25);
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            _tmpRepliesDisabled = _tmp_26 == null ? null : _tmp_26 != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpJson_27;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmpJson_27 = null;
            } else {
              _tmpJson_27 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            final PublishStatus _tmpPublishStatus;
            _tmpPublishStatus = __modelJsonConverter.parsePublishStatus(_tmpJson_27);
            final Long _tmp_28;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            final Date _tmpScheduledAt;
            _tmpScheduledAt = __modelJsonConverter.millisToDate(_tmp_28);
            final String _tmpJson_29;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpJson_29 = null;
            } else {
              _tmpJson_29 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            _tmpPermissions = __modelJsonConverter.parseStrings(_tmpJson_29);
            final Survey _tmpSurvey;
            if (!(_cursor.isNull(_cursorIndexOfCloseDate) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfResultsPublic) && _cursor.isNull(_cursorIndexOfQuestionCount) && _cursor.isNull(_cursorIndexOfQuestions) && _cursor.isNull(_cursorIndexOfHasCompleted) && _cursor.isNull(_cursorIndexOfSubmissionCount) && _cursor.isNull(_cursorIndexOfLatestSubmissions))) {
              final Long _tmp_30;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final Date _tmpCloseDate;
              _tmpCloseDate = __modelJsonConverter.millisToDate(_tmp_30);
              final String _tmpJson_31;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpJson_31 = null;
              } else {
                _tmpJson_31 = _cursor.getString(_cursorIndexOfUserType);
              }
              final SurveyUserType _tmpUserType;
              _tmpUserType = __modelJsonConverter.parseSurveyUserType(_tmpJson_31);
              final boolean _tmpResultsPublic;
              final int _tmp_32;
              _tmp_32 = _cursor.getInt(_cursorIndexOfResultsPublic);
              _tmpResultsPublic = _tmp_32 != 0;
              final int _tmpQuestionCount;
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
              final String _tmpJson_33;
              if (_cursor.isNull(_cursorIndexOfQuestions)) {
                _tmpJson_33 = null;
              } else {
                _tmpJson_33 = _cursor.getString(_cursorIndexOfQuestions);
              }
              final List<SurveyQuestion> _tmpQuestions;
              _tmpQuestions = __modelJsonConverter.parseSurveyQuestions(_tmpJson_33);
              final boolean _tmpHasCompleted;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfHasCompleted);
              _tmpHasCompleted = _tmp_34 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSubmissionCount);
              final String _tmpJson_35;
              if (_cursor.isNull(_cursorIndexOfLatestSubmissions)) {
                _tmpJson_35 = null;
              } else {
                _tmpJson_35 = _cursor.getString(_cursorIndexOfLatestSubmissions);
              }
              final List<SurveySubmission> _tmpLatestSubmissions;
              _tmpLatestSubmissions = __modelJsonConverter.parseSurveySubmissions(_tmpJson_35);
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            } else {
              _tmpSurvey = null;
            }
            _item.setMsgType(_tmpMsgType);
            _item.setId(_tmpId);
            _item.setInGroupId(_tmpInGroupId);
            _item.setChannelId(_tmpChannelId);
            _item.setChannel(_tmpChannel);
            _item.setInMyTimeline(_tmpInMyTimeline);
            _item.setScore(_tmpScore);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setLastEdit(_tmpLastEdit);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setCompany(_tmpCompany);
            _item.setAccount(_tmpAccount);
            _item.setIsPrivate(_tmpIsPrivate);
            _item.setReplyCount(_tmpReplyCount);
            _item.setInterestCount(_tmpInterestCount);
            _item.setIsInterested(_tmpIsInterested);
            _item.setIsFollowing(_tmpIsFollowing);
            _item.setHasReplied(_tmpHasReplied);
            _item.setAttachments(_tmpAttachments);
            _item.setEmbeds(_tmpEmbeds);
            _item.setTargets(_tmpTargets);
            _item.setPresentCount(_tmpPresentCount);
            _item.setDate(_tmpDate);
            _item.setEndDate(_tmpEndDate);
            _item.setStartDate(_tmpStartDate);
            _item.setEndTime(_tmpEndTime);
            _item.setStartTime(_tmpStartTime);
            _item.setIsPresent(_tmpIsPresent);
            _item.setCalendarOnly(_tmpCalendarOnly);
            _item.setPlace(_tmpPlace);
            _item.setCanRegister(_tmpCanRegister);
            _item.setTags(_tmpTags);
            _item.setPoll(_tmpPoll);
            _item.setType(_tmpType);
            _item.setLocationString(_tmpLocationString);
            _item.setLocation(_tmpLocation);
            _item.setIssueTime(_tmpIssueTime);
            _item.setStatus(_tmpStatus);
            _item.setLatestReplies(_tmpLatestReplies);
            _item.setLatestInterested(_tmpLatestInterested);
            _item.setLatestRegistered(_tmpLatestRegistered);
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            _item.setVideoUrl(_tmpVideoUrl);
            _item.setPublishStatus(_tmpPublishStatus);
            _item.setScheduledAt(_tmpScheduledAt);
            _item.setPermissions(_tmpPermissions);
            _item.setSurvey(_tmpSurvey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists every published message of one inGroupId by score, with the timeline flag ignored;
  // accountId is bound to the inGroupId placeholder. Its rows are therefore a superset of what
  // observeByRecipient returns for the same argument, differing only by the missing inMyTimeline
  // test.
  @Override
  public LiveData<List<CompleteMessage>> observeByAccount(final String accountId) {
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'published' ORDER BY score DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // While both this LiveData and one from observeByRecipient are active, each committed write to
    // messages re-runs both queries, since both watch the same table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsPublic");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleted");
          final int _cursorIndexOfSubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionCount");
          final int _cursorIndexOfLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSubmissions");
          // The list is sized before reading; each re-run builds one CompleteMessage per published
          // row, parsing every nested value again.
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompleteMessage _item;
            _item = new CompleteMessage();
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfMsgType);
            }
            final MsgTypeEnum _tmpMsgType;
            _tmpMsgType = __modelJsonConverter.parseMsgType(_tmpJson);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              // inGroupId read back always equals accountId here, the value the query filtered on.
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfChannel);
            }
            final Channel _tmpChannel;
            _tmpChannel = __modelJsonConverter.parseChannel(_tmpJson_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            _tmpInMyTimeline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            final Date _tmpLastEdit;
            _tmpLastEdit = __modelJsonConverter.millisToDate(_tmp_4);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpJson_5;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_5 = null;
            } else {
              _tmpJson_5 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_5);
            final String _tmpJson_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpJson_6 = null;
            } else {
              _tmpJson_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount;
            _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            _tmpIsPrivate = _tmp_7 == null ? null : _tmp_7 != 0;
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            _tmpIsInterested = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            _tmpIsFollowing = _tmp_9 == null ? null : _tmp_9 != 0;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            _tmpHasReplied = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpJson_11;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpJson_11 = null;
            } else {
              _tmpJson_11 = _cursor.getString(_cursorIndexOfAttachments);
            }
            final List<File> _tmpAttachments;
            _tmpAttachments = __modelJsonConverter.parseFiles(_tmpJson_11);
            final String _tmpJson_12;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmpJson_12 = null;
            } else {
              _tmpJson_12 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            final List<EmbedItem> _tmpEmbeds;
            _tmpEmbeds = __modelJsonConverter.parseEmbedItems(_tmpJson_12);
            final String _tmpJson_13;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmpJson_13 = null;
            } else {
              _tmpJson_13 = _cursor.getString(_cursorIndexOfTargets);
            }
            final QuickList _tmpTargets;
            _tmpTargets = __modelJsonConverter.parseQuickList(_tmpJson_13);
            final Integer _tmpPresentCount;
            if (_cursor.isNull(_cursorIndexOfPresentCount)) {
              _tmpPresentCount = null;
            } else {
              _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            final Boolean _tmpIsPresent;
            _tmpIsPresent = _tmp_14 == null ? null : _tmp_14 != 0;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            final Boolean _tmpCalendarOnly;
            _tmpCalendarOnly = _tmp_15 == null ? null : _tmp_15 != 0;
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            final Boolean _tmpCanRegister;
            _tmpCanRegister = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpJson_17;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpJson_17 = null;
            } else {
              _tmpJson_17 = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = __modelJsonConverter.parseStrings(_tmpJson_17);
            final String _tmpJson_18;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpJson_18 = null;
            } else {
              _tmpJson_18 = _cursor.getString(_cursorIndexOfPoll);
            }
            final Poll _tmpPoll;
            _tmpPoll = __modelJsonConverter.parsePoll(_tmpJson_18);
            final String _tmpJson_19;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpJson_19 = null;
            } else {
              _tmpJson_19 = _cursor.getString(_cursorIndexOfType);
            }
            final IssueType _tmpType;
            _tmpType = __modelJsonConverter.parseIssueType(_tmpJson_19);
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            final String _tmpJson_20;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpJson_20 = null;
            } else {
              _tmpJson_20 = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocation;
            _tmpLocation = __modelJsonConverter.parsePoint(_tmpJson_20);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            final Date _tmpIssueTime;
            _tmpIssueTime = __modelJsonConverter.millisToDate(_tmp_21);
            final String _tmpJson_22;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpJson_22 = null;
            } else {
              _tmpJson_22 = _cursor.getString(_cursorIndexOfStatus);
            }
            final Status.StatusEnum _tmpStatus;
            _tmpStatus = __modelJsonConverter.parseStatusEnum(_tmpJson_22);
            final String _tmpJson_23;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmpJson_23 = null;
            } else {
              _tmpJson_23 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            final List<Reply> _tmpLatestReplies;
            _tmpLatestReplies = __modelJsonConverter.parseReplies(_tmpJson_23);
            final String _tmpJson_24;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmpJson_24 = null;
            } else {
              _tmpJson_24 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            final List<Interest> _tmpLatestInterested;
            _tmpLatestInterested = __modelJsonConverter.parseInterests(_tmpJson_24);
            final String _tmpJson_25;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmpJson_25 = null;
            } else {
              _tmpJson_25 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            final List<Presence> _tmpLatestRegistered;
            _tmpLatestRegistered = __modelJsonConverter.parsePresences(_tmpJson_25);
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            _tmpRepliesDisabled = _tmp_26 == null ? null : _tmp_26 != 0;
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpJson_27;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmpJson_27 = null;
            } else {
              _tmpJson_27 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            final PublishStatus _tmpPublishStatus;
            _tmpPublishStatus = __modelJsonConverter.parsePublishStatus(_tmpJson_27);
            final Long _tmp_28;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            final Date _tmpScheduledAt;
            _tmpScheduledAt = __modelJsonConverter.millisToDate(_tmp_28);
            final String _tmpJson_29;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpJson_29 = null;
            } else {
              _tmpJson_29 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            _tmpPermissions = __modelJsonConverter.parseStrings(_tmpJson_29);
            final Survey _tmpSurvey;
            if (!(_cursor.isNull(_cursorIndexOfCloseDate) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfResultsPublic) && _cursor.isNull(_cursorIndexOfQuestionCount) && _cursor.isNull(_cursorIndexOfQuestions) && _cursor.isNull(_cursorIndexOfHasCompleted) && _cursor.isNull(_cursorIndexOfSubmissionCount) && _cursor.isNull(_cursorIndexOfLatestSubmissions))) {
              final Long _tmp_30;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final Date _tmpCloseDate;
              _tmpCloseDate = __modelJsonConverter.millisToDate(_tmp_30);
              final String _tmpJson_31;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpJson_31 = null;
              } else {
                _tmpJson_31 = _cursor.getString(_cursorIndexOfUserType);
              }
              final SurveyUserType _tmpUserType;
              _tmpUserType = __modelJsonConverter.parseSurveyUserType(_tmpJson_31);
              final boolean _tmpResultsPublic;
              final int _tmp_32;
              _tmp_32 = _cursor.getInt(_cursorIndexOfResultsPublic);
              _tmpResultsPublic = _tmp_32 != 0;
              final int _tmpQuestionCount;
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
              final String _tmpJson_33;
              if (_cursor.isNull(_cursorIndexOfQuestions)) {
                _tmpJson_33 = null;
              } else {
                _tmpJson_33 = _cursor.getString(_cursorIndexOfQuestions);
              }
              final List<SurveyQuestion> _tmpQuestions;
              _tmpQuestions = __modelJsonConverter.parseSurveyQuestions(_tmpJson_33);
              final boolean _tmpHasCompleted;
              final int _tmp_34;
              _tmp_34 = _cursor.getInt(_cursorIndexOfHasCompleted);
              _tmpHasCompleted = _tmp_34 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSubmissionCount);
              final String _tmpJson_35;
              if (_cursor.isNull(_cursorIndexOfLatestSubmissions)) {
                _tmpJson_35 = null;
              } else {
                _tmpJson_35 = _cursor.getString(_cursorIndexOfLatestSubmissions);
              }
              final List<SurveySubmission> _tmpLatestSubmissions;
              _tmpLatestSubmissions = __modelJsonConverter.parseSurveySubmissions(_tmpJson_35);
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            } else {
              _tmpSurvey = null;
            }
            _item.setMsgType(_tmpMsgType);
            _item.setId(_tmpId);
            _item.setInGroupId(_tmpInGroupId);
            _item.setChannelId(_tmpChannelId);
            _item.setChannel(_tmpChannel);
            _item.setInMyTimeline(_tmpInMyTimeline);
            _item.setScore(_tmpScore);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setLastEdit(_tmpLastEdit);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setCompany(_tmpCompany);
            _item.setAccount(_tmpAccount);
            _item.setIsPrivate(_tmpIsPrivate);
            _item.setReplyCount(_tmpReplyCount);
            _item.setInterestCount(_tmpInterestCount);
            _item.setIsInterested(_tmpIsInterested);
            _item.setIsFollowing(_tmpIsFollowing);
            _item.setHasReplied(_tmpHasReplied);
            _item.setAttachments(_tmpAttachments);
            _item.setEmbeds(_tmpEmbeds);
            _item.setTargets(_tmpTargets);
            _item.setPresentCount(_tmpPresentCount);
            _item.setDate(_tmpDate);
            _item.setEndDate(_tmpEndDate);
            _item.setStartDate(_tmpStartDate);
            _item.setEndTime(_tmpEndTime);
            _item.setStartTime(_tmpStartTime);
            _item.setIsPresent(_tmpIsPresent);
            _item.setCalendarOnly(_tmpCalendarOnly);
            _item.setPlace(_tmpPlace);
            _item.setCanRegister(_tmpCanRegister);
            _item.setTags(_tmpTags);
            _item.setPoll(_tmpPoll);
            _item.setType(_tmpType);
            _item.setLocationString(_tmpLocationString);
            _item.setLocation(_tmpLocation);
            _item.setIssueTime(_tmpIssueTime);
            _item.setStatus(_tmpStatus);
            _item.setLatestReplies(_tmpLatestReplies);
            _item.setLatestInterested(_tmpLatestInterested);
            _item.setLatestRegistered(_tmpLatestRegistered);
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            _item.setVideoUrl(_tmpVideoUrl);
            _item.setPublishStatus(_tmpPublishStatus);
            _item.setScheduledAt(_tmpScheduledAt);
            _item.setPermissions(_tmpPermissions);
            _item.setSurvey(_tmpSurvey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows whose id equals the argument; the parameter named status is bound to the id
  // placeholder, so if id is unique the result is 0 or 1. Unlike the observe methods it runs
  // synchronously on the calling thread and returns a plain int.
  @Override
  public int countByStatus(final String status) {
    // COUNT(id) skips rows whose id is NULL; a null argument matches no row anyway, so it yields
    // 0.
    final String _sql = "SELECT COUNT(id) FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The suspending-transaction check runs after binding but before the query touches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate with no GROUP BY always returns exactly one row, so the else branch only
      // guards against an unexpectedly empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed here on every path, because this query is
      // used once and not kept by a LiveData.
      _statement.release();
    }
  }

  // Deletes the message with this id in its own transaction; a null id binds NULL and deletes
  // nothing. Once committed, observeById for that id posts null and the list readers drop the
  // message on their next run.
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns an immutable empty list, so no classes are reported as dependencies; a caller trying
  // to add to it gets UnsupportedOperationException.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
