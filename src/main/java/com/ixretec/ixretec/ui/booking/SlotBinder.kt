package com.ixretec.ixretec.ui.booking

import android.widget.TextView
import com.ixretec.ixretec.api.model.BookableSlot

/** Shows one of a bookable's upcoming slots: its period, enabled while it can still be booked. */
object SlotBinder {
    fun bind(view: TextView, slot: BookableSlot) {
        view.text = slot.period.nameMedium
        view.isEnabled = slot.canBook
    }
}
