/*
 * Sealed base of the schedule rows; Gson reads and writes every subtype through the
 * SlotSelectionRowAdapter named in @JsonAdapter.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.SlotSelectionRowAdapter

import java.io.Serializable

import com.google.gson.annotations.JsonAdapter

/**
 * The selection schedule row
 */
@JsonAdapter(SlotSelectionRowAdapter::class)
sealed class BookingSlotSelectionRow : Serializable, ContentComparable {
    /**
     * Subtypes override this with a constructor property.
     */
    abstract val name: String
}
