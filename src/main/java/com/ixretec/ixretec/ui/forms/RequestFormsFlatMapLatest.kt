package com.ixretec.ixretec.ui.forms

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RequestFormsFlatMapLatest(private val model: RequestFormsViewModel) :
    suspend (FlowCollector<Any?>, RequestFormsViewModel.SubmissionsQuery) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        query: RequestFormsViewModel.SubmissionsQuery
    ) {
        collector.emitAll(
            model.formsRepository.pageSubmissionsWithQuery(
                query.serviceId,
                null
            )
        )
    }
}
