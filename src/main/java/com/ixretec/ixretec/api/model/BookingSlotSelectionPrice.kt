/*
 * Price texts for the current selection; any of the three may be null.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class BookingSlotSelectionPrice(
    val indication: String?,
    val rate: String?,
    val calculated: String?
) : Serializable
