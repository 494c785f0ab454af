/*
 * Wraps a collector of formatted titles so it can be fed Bookable values, passing on one title per
 * bookable in arrival order.
 */
package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.FlowCollector

// Maps each bookable to the "book <name>" title.
class BookableActionCollector(private val collector: FlowCollector<TurnoverReportingViewModel.FormattedTitle>) : FlowCollector<Bookable> {
    override suspend fun emit(bookable: Bookable) {
        // The title stores only the resource id and the name, so no text is formatted here.
        collector.emit(TurnoverReportingViewModel.FormattedTitle(R.string.book_bookable, bookable.name))
    }
}
