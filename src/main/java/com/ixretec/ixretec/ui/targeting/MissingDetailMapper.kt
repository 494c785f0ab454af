/*
 * Maps a query context to true when it has no current category, false otherwise.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.arch.core.util.Function
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.QueryContext

class MissingDetailMapper() : Function<QueryContext, Boolean> {
    override fun apply(input: QueryContext) = input.currentCategory == null
}
