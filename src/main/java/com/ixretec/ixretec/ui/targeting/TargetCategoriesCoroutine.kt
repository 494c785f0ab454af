/*
 * Suspend block for a LiveData builder that loads the target categories for a community and
 * channel.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.lifecycle.LiveDataScope
import com.ixretec.ixretec.api.model.TargetCategory
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.BaseContext

// Loads the categories for the context, emits them and then updates the targets
internal class TargetCategoriesCoroutine(
    private val viewModel: TargetingViewModel,
    private val baseContext: BaseContext
) : suspend (LiveDataScope<List<TargetCategory>>) -> Unit {
    override suspend fun invoke(liveDataScope: LiveDataScope<List<TargetCategory>>) {
        try {
            viewModel.api.getMessageTargetCategories(
                baseContext.community,
                baseContext.channelId
            ).let {
                // Emitting first lets observers see the categories before updateQuery receives the
                // same list together with the base context's limitBy.
                liveDataScope.emit(it)
                viewModel.updateQuery(it, baseContext.limitBy)
            }
        } catch (error: Throwable) {
            // A failure in the fetch, the emit or updateQuery is passed to postError; if the fetch
            // fails, nothing is emitted.
            viewModel.postError(error)
        }
    }
}
