package com.ixretec.ixretec.ui.booking.form

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Replaces the emitted flow with a new one built for each form input.
class FlatMapLatest(private val model: CreateBookingViewModel) :
    suspend (FlowCollector<Any?>, CreateBookingViewModel.FormInput) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, input: CreateBookingViewModel.FormInput) {
        collector.emitAll(flow(InputFlowBlock(model, input)))
    }
}
