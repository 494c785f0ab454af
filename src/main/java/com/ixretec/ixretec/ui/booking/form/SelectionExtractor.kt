package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.BookingSlotSelectionForm
import com.ixretec.ixretec.mvp.Resource
import m.a_2

class SelectionExtractor<I, O> : a_2<Resource<BookingSlotSelectionForm?>, Any?> {
    override fun apply(resource: Resource<BookingSlotSelectionForm?>): Any? {
        val value: BookingSlotSelectionForm? = resource.data
        return if (value != null) {
            value.selection
        } else {
            null
        }
    }
}
