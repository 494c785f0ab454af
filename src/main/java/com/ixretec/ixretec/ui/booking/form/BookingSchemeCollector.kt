/*
 * Forwards the booking scheme of each received bookable to a collector that accepts nullable
 * schemes.
 */
package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookingScheme
import kotlinx.coroutines.flow.FlowCollector

class BookingSchemeCollector(private val collector: FlowCollector<BookingScheme?>) : FlowCollector<Bookable> {
    override suspend fun emit(bookable: Bookable) {
        // A null scheme is forwarded as null rather than skipped.
        collector.emit(bookable.scheme)
    }
}
