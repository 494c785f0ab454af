/*
 * Suspend function that, for each submissions query, forwards the repository's paged submissions
 * for that query's service to the collector.
 */
package com.ixretec.ixretec.ui.forms

import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.RequestSubmission
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RequestFormsFlatMapLatest(private val model: RequestFormsViewModel) :
    suspend (FlowCollector<PagingData<RequestSubmission>>, RequestFormsViewModel.SubmissionsQuery) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PagingData<RequestSubmission>>,
        query: RequestFormsViewModel.SubmissionsQuery
    ) {
        // Only serviceId is used and the second argument is null; emitAll suspends until the
        // repository flow completes.
        collector.emitAll(
            model.formsRepo.pageSubmissionsWithQuery(
                query.serviceId,
                null
            )
        )
    }
}
