/*
 * A slot row carrying its state, an optional reason and counter, and the period it covers.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import com.google.gson.annotations.SerializedName

data class BookingSlotRowSlot(
    @SerializedName("row_type")
    val rowType: String,
    override val name: String,
    val state: BookingSlotRowState,
    val reason: String?,
    val period: TurnoverPeriod,
    val counter: String?,
) : BookingSlotSelectionRow() {
    /**
     * Identity rests on period alone, so two rows for the same period match even if their name or
     * state differ.
     */
    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is BookingSlotRowSlot && o.period == this.period
    }

    /**
     * Generated equals compares every constructor field, including state, reason and counter.
     */
    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o == this
    }
}
