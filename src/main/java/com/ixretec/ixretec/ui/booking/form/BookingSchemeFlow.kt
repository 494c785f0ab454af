/*
 * Turns a Bookable flow into a flow of each bookable's booking scheme, using
 * BookingSchemeCollector.
 */
package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookingScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingSchemeFlow(private val upstream: Flow<Bookable>) : Flow<BookingScheme?> {
    override suspend fun collect(collector: FlowCollector<BookingScheme?>) {
        // Every collection starts a fresh upstream collection, and nothing is cached between
        // collectors.
        upstream.collect(BookingSchemeCollector(collector))
    }
}
