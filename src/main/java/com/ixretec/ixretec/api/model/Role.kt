/*
 * A role with an optional community that compares itself two ways: by full data-class equality, or
 * by id alone.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Role(
        val id: String,
        val name: String,
        @SerializedName("can_assign")
        val canAssign: Boolean,
        val community: Company? = null
): ContentComparable, Serializable {

    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o == this
    }
    /**
     * Matches only another Role with the same id, even if names or other fields differ.
     */
    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is Role && id == o.id
    }
}
