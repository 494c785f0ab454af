/*
 * Exposes a Bookable flow as a flow of book-action titles by passing each element through
 * BookableActionCollector.
 */
package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookableActionFlow(private val upstream: Flow<Bookable>) : Flow<TurnoverReportingViewModel.FormattedTitle> {
    override suspend fun collect(collector: FlowCollector<TurnoverReportingViewModel.FormattedTitle>) {
        // Each collect call restarts the upstream flow, and upstream exceptions and completion
        // pass straight through.
        upstream.collect(BookableActionCollector(collector))
    }
}
