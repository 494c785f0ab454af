/*
 * Holds the issue list's filter selection, counts the active filters and flattens the selection
 * into query parameters. Each filter field maps to a snake_case key for Gson. The categories list
 * and the two ProfileListItem sets are display-side companions that toQueryMap clears before
 * conversion. activeCount and hasFilters test the same ten fields, so a field added to one must be
 * added to the other.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.utils.QueryObjectConverter

import java.io.Serializable
import java.util.HashSet

import com.google.gson.annotations.SerializedName

data class IssueFilters(
    @SerializedName("my_issues")
    val myIssues: Boolean = false,
    val category: String? = null,
    val categories: List<IssueCategory>? = null,
    val status: Set<IssueStatus> = HashSet(),
    @SerializedName("issue_number")
    val issueNumber: String? = null,
    @SerializedName("reported_by_account")
    val reportedByAccount: Set<String> = HashSet(),
    @SerializedName("reported_by_company")
    val reportedByCompany: Set<String> = HashSet(),
    val reportedByAccountItems: Set<ProfileListItem> = HashSet(),
    val reportedByCompanyItems: Set<ProfileListItem> = HashSet(),
    @SerializedName("assigned_to_company")
    val assigneeCompany: Set<String> = HashSet(),
    @SerializedName("assigned_to_account")
    val assigneeAccount: Set<String> = HashSet(),
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("last_activity")
    val lastActivity: String? = null,
    @SerializedName("last_edited")
    val lastEdited: String? = null
) : Serializable {

    val activeCount: Int
        get() {
            // Counts one per active field, so a status set with three entries still adds only 1.
            // Strings count only when non-empty, so "" is inactive, and myIssues never counts.
            var filters = 0
            if (category != null) {
                filters += 1
            }
            if (status.isNotEmpty()) {
                filters += 1
            }
            if (issueNumber.isNullOrEmpty().not()) {
                filters += 1
            }
            if (reportedByAccount.isNotEmpty()) {
                filters += 1
            }
            if (reportedByCompany.isNotEmpty()) {
                filters += 1
            }
            if (assigneeCompany.isNotEmpty()) {
                filters += 1
            }
            if (assigneeAccount.isNotEmpty()) {
                filters += 1
            }
            if (createdAt.isNullOrEmpty().not()) {
                filters += 1
            }
            if (lastEdited.isNullOrEmpty().not()) {
                filters += 1
            }
            if (lastActivity.isNullOrEmpty().not()) {
                filters += 1
            }
            return filters
        }

    fun hasFilters(): Boolean {
        // Stops at the first active field, so it is true exactly when activeCount is above zero.
        return category != null
            || status.isNotEmpty()
            || issueNumber.isNullOrEmpty().not()
            || reportedByAccount.isNotEmpty()
            || reportedByCompany.isNotEmpty()
            || assigneeCompany.isNotEmpty()
            || assigneeAccount.isNotEmpty()
            || createdAt.isNullOrEmpty().not()
            || lastEdited.isNullOrEmpty().not()
            || lastActivity.isNullOrEmpty().not()
    }

    fun toQueryMap(): Map<String, String> {
        // Wraps a copy under the "filter" key for QueryObjectConverter. The copy clears categories
        // and both item sets, so only the id sets and scalar fields remain to be converted.
        val queryObjectConverter = QueryObjectConverter()

        return queryObjectConverter.convert(
            mapOf(
                "filter" to this.copy(
                    categories = null,
                    reportedByAccountItems = emptySet(),
                    reportedByCompanyItems = emptySet()
                )
            )
        )
    }
}
