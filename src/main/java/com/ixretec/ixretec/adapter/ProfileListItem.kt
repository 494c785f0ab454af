/*
 * Builds one row model for profile lists from accounts, member accounts, companies and community
 * entities, using the companion's factory functions. Each factory picks the title, subtitle, image
 * and type from its source. The two comparison methods let code holding two lists tell an item
 * with the same id apart from one whose shown content also matches. For account rows,
 * subtitleCreator builds a longer subtitle covering all of the account's companies, but only when
 * it is called.
 */
package com.ixretec.ixretec.adapter

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.PagedSearchResult
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable

data class ProfileListItem @JvmOverloads constructor(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val thirdLine: String? = null,
    val roles: List<Role> = emptyList(),
    val image: File?,
    val profileType: TYPE,
    override var indexInResponse: Int = 0,
    @Transient
    val subtitleCreator : (() -> String)? = null,
    val companyId: String? = null
):
    ContentComparable, Serializable, PagedSearchResult {

    override fun areContentsEqual(other: ContentComparable?): Boolean {
        return other is ProfileListItem
                && other.id == id
                && other.title == title
                && other.subtitle == subtitle
                && (other.image?.areContentsEqual(image) ?: false)
                && other.companyId == companyId
    }

    /**
     * Only the id is compared, so a changed title or image still counts as the same item.
     */
    override fun areIdsEqual(other: ContentComparable?): Boolean {
        return other is ProfileListItem
                && other.id == id
    }

    enum class TYPE {
        COMPANY,
        HOUSEHOLD,
        ACCOUNT
    }

    companion object {
        fun fromAccount(account: Account, company: Company?) = ProfileListItem(
            id = account.id,
            title = account.name,
            subtitle = if (company == null) { // If there is no company.
                null
            } else {
                val companyId = company.id
                var subtitleText = company.name
                // An empty function is treated like a missing one, so no dangling " - " is added.
                // For example, "Depot" with "Driver" gives "Depot - Driver", and with "" gives
                // "Depot".
                val function = account.getFunction(companyId).takeIf {
                    !it.isNullOrEmpty()
                }

                if (function != null) { // If account has function.
                    subtitleText += " - $function"
                }

                subtitleText
            },
            image = account.image,
            profileType = TYPE.ACCOUNT,
            subtitleCreator = { account.functions.filter { account.getCompany(it.companyId) != null }.joinToString { function ->
                var subtitleText = account.getCompany(function.companyId)?.name
                // Only functions whose company resolves are used, each giving one part, joined
                // with ", ", as in "Depot - Driver, Yard".
                val functionName = function.function.takeIf {
                    !it.isNullOrEmpty()
                }

                if (functionName != null) {
                    subtitleText += " - ${function.function}"
                }

                subtitleText ?: ""
            }
            },
            companyId = company?.id
        )

        /**
         * No company is passed, so subtitle and companyId stay null, but subtitleCreator is still
         * set.
         */
        fun fromAccountSearchResult(accountSearchResult: AccountSearchResult) = fromAccount(
            accountSearchResult.account, null
        )

        /**
         * Only EntityType.HOUSEHOLD maps to TYPE.HOUSEHOLD; every other type becomes TYPE.COMPANY.
         */
        fun fromCompany(company: Company) = ProfileListItem(
            id = company.id,
            title = company.name,
            subtitle = company.addressLine,
            image = company.logoResourceSquare,
            profileType = if (company.entityType == EntityType.HOUSEHOLD) {
                TYPE.HOUSEHOLD
            } else {
                TYPE.COMPANY
            }
        )

        fun fromCommunity(community: CommunityEntity) = fromCompany(community)

        fun fromCompanySearchResult(companySearchResult: CompanySearchResult) = fromCompany(
            companySearchResult.company
        )

        /**
         * The company-specific function wins over the general one, and roles use the same company
         * id, which is null without a company.
         */
        fun fromMemberAccount(account: MemberAccount, company: Company?) = ProfileListItem(
            id = account.id,
            title = account.name,
            subtitle = account.getFunctionForCompany(company?.id) ?: account.function,
            roles = account.getRolesForCompany(company?.id),
            image = account.image,
            profileType = TYPE.ACCOUNT,
            companyId = company?.id
        )
    }
}
