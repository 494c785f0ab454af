/*
 * One form state: the rows, the current selection, an optional price, paging, datepicker text and
 * an optional error message.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class BookingSlotSelectionForm(
    val slots: List<BookingSlotSelectionRow>,
    val selection: BookingSlotSelectionSelected,
    val price: BookingSlotSelectionPrice?,
    val paging: BookingSlotPaging,
    val datepicker: String,
    val error: String?
) : Serializable
