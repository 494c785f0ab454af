/*
 * A header row among the schedule rows, one of the subtypes of the sealed row class.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import com.google.gson.annotations.SerializedName

data class BookingSlotRowHeader(
    @SerializedName("row_type")
    val rowType: String,
    override val name: String,
) : BookingSlotSelectionRow() {
    /**
     * Two headers count as the same item when their names match, even if their rowType differs.
     */
    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is BookingSlotRowHeader && this.name == o.name
    }

    /**
     * Uses data-class equality, so contents match only when rowType and name both match.
     */
    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o == this
    }
}
