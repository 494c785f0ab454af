/*
 * Maps row_type "slot" to BookingSlotRowSlot and every other value, including a missing field, to
 * BookingSlotRowHeader, which is also the fallback.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.BookingSlotRowHeader
import com.ixretec.ixretec.api.model.BookingSlotSelectionRow

class SlotSelectionRowAdapter : PolyTypeAdapter<BookingSlotSelectionRow> (
        "row_type",
        BookingSlotRowHeader::class.java,
        createClass = {
            if (it == "slot") "BookingSlotRowSlot"
            else "BookingSlotRowHeader"
        })
