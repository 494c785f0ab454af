package com.ixretec.ixretec.ui.booking.form

import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.FlowCollector

// The flow of one form input: loading, then the slot selection form or the error.
class InputFlowBlock(
    private val model: CreateBookingViewModel,
    private val input: CreateBookingViewModel.FormInput
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.loading(null))
        collector.emit(model.loadSelection(input))
    }
}
