/*
 * Suspend block for a LiveData builder that fetches the quick list for the given target query and
 * emits it to observers.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.lifecycle.LiveDataScope
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.TargetQuery

// Runs the query for the selected context and emits its result
internal class QueryResultCoroutine(
    private val viewModel: TargetingViewModel,
    private val query: TargetQuery
) : suspend (LiveDataScope<QuickList>) -> Unit {
    override suspend fun invoke(resultEmitter: LiveDataScope<QuickList>) {
        try {
            // Community is read from the selected context when the block runs; the non-null
            // assertion throws if none is selected, and that error is caught below.
            viewModel.api.getQueryResult(
                viewModel.selectedContext.value!!.baseContext.community,
                query.toDTO()
            ).let {
                resultEmitter.emit(it)
            }
        } catch (error: Throwable) {
            // Any failure goes to postError instead, so nothing is emitted.
            viewModel.postError(error)
        }
    }
}
