/*
 * Models an issue read from JSON, with helpers to format its full number, compare it through
 * ContentComparable, and test whether an account, company or id is among its assignees. isMyIssue
 * is mutable and defaults to true, and both comparisons include it, so one issue carrying
 * different flags counts as two items.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

import com.ixretec.ixretec.api.utils.ContentComparable

data class IssueV2(
    @SerializedName("issue_number")
    val issueNumber: Int,
    @SerializedName("issue_prefix")
    val issuePrefix: String,
    val location: String?,
    @SerializedName("location_coordinates")
    val locationCoordinates: Point?,
    @SerializedName("location_type")
    val locationType: IssueLocationType,
    val status: IssueStatus?,
    @SerializedName("issue_category")
    val category: IssueCategory,
    @SerializedName("external_issue")
    val externalIssue: String?,
    val assignees: List<Assignee>?,
    var isMyIssue: Boolean = true,
    @SerializedName("custom_field_entries")
    val customFieldEntries: List<CustomFieldEntry>?
) : Message() {

    /**
     * Joins prefix and number with a hyphen: prefix "ABC" and number 42 give "ABC-42".
     */
    fun getFullIssueNumber(): String {
        return "$issuePrefix-$issueNumber"
    }

    /**
     * Only category name, status, location and isMyIssue count; changes to assignees, coordinates
     * or custom fields are ignored.
     */
    override fun areContentsEqual(t: ContentComparable): Boolean {
        return if (t is IssueV2) {
            t.category.name == this.category.name
                    && t.status == this.status
                    && t.location == this.location
                    && t.isMyIssue == this.isMyIssue
        } else {
            false
        }
    }

    /**
     * The id comes from Message; two copies with equal ids but different isMyIssue flags are not
     * the same item.
     */
    override fun areIdsEqual(t: ContentComparable): Boolean {
        return if (t is IssueV2) {
            t.id == this.id
                    && t.isMyIssue == this.isMyIssue
        } else {
            false
        }
    }

    fun isAssigned(account: Account): Boolean {
        // Null or empty assignees mean unassigned, which also lets the later any call use the list
        // as non-null.
        if (assignees.isNullOrEmpty()) {
            return false
        }

        return assignees.any { it.account.id == account.id }
    }

    fun isAssigned(company: Company): Boolean {
        if (assignees.isNullOrEmpty()) {
            return false
        }

        return assignees.any { it.company.id == company.id }
    }

    fun isAssigned(id: String): Boolean {
        if (assignees.isNullOrEmpty()) {
            return false
        }

        // Matches the id against both the account id and the company id of each assignee.
        return assignees.any { it.account.id == id || it.company.id == id }
    }
}
