/*
 * Issue category mapped by Gson from snake_case JSON, compared by id for identity and by
 * data-class equality for content.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import com.google.gson.annotations.SerializedName

data class IssueCategory(
    val id: String,
    @SerializedName("has_status")
    val hasStatus: Boolean,
    val visibility: Visibility,
    val name: String,
    val note: String?,
    @SerializedName("parent_id")
    val parentId: String?,
    var hasChildren: Boolean = false
) : ContentComparable {

    override fun areIdsEqual(other: ContentComparable?): Boolean {
        // A null argument yields false, because the non-null id never equals null; any other type
        // also yields false.
        return if (other == null || other is IssueCategory) {
            id == (other as IssueCategory?)?.id
        } else {
            false
        }
    }

    override fun areContentsEqual(other: ContentComparable?): Boolean {
        // Generated equals also compares the mutable hasChildren flag, which is not read from
        // JSON.
        return if (other == null || other is IssueCategory) {
            other == this
        } else {
            false
        }
    }

    enum class Visibility(private val value: String) {
        @SerializedName("public")
        PUBLIC("public"),
        @SerializedName("private")
        PRIVATE("private");

        /**
         * Returns the JSON string, so PUBLIC prints as "public".
         */
        override fun toString(): String {
            return value
        }
    }
}
