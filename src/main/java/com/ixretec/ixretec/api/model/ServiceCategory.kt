/*
 * A service category parsed from JSON, with isOther read from is_other. Identity is the id alone.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import com.google.gson.annotations.SerializedName

data class ServiceCategory (
    val id: String,
    val name: String,
    val order: Int,
    @SerializedName("community_id")
    val communityId: String,
    @SerializedName("is_other")
    val isOther: Boolean
) : ContentComparable {
    /**
     * Data-class equality compares every field, so a change in name, order or isOther counts as
     * changed content.
     */
    override fun areContentsEqual(other: ContentComparable): Boolean = other == this
    override fun areIdsEqual(other: ContentComparable) =
        other is ServiceCategory && other.id == this.id
}
