/*
 * Slot-count limits and interval text, read by Gson from snake_case keys; max_slots may be null.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookingScheme(
    @SerializedName("min_slots") val minSlots: Int,
    @SerializedName("max_slots") val maxSlots: Int?,
    val interval: String
) : Serializable
