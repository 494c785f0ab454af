/*
 * Pulls the price out of a resource's booking slot selection form, or returns null when the
 * resource holds no form.
 */
package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.BookingSlotSelectionForm
import com.ixretec.ixretec.mvp.Resource
import androidx.arch.core.util.Function

class PriceExtractor<I, O> : Function<Resource<BookingSlotSelectionForm?>, Any?> {
    override fun apply(resource: Resource<BookingSlotSelectionForm?>): Any? {
        // Reading the data once into a local means the null check and the price access see the
        // same value.
        val value: BookingSlotSelectionForm? = resource.data
        return if (value != null) {
            value.price
        } else {
            null
        }
    }
}
