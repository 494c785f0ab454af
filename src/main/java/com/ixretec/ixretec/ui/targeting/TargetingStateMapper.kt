/*
 * Extracts the base context from a query context, for use as a mapping function.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.arch.core.util.Function
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.QueryContext

class TargetingStateMapper() : Function<QueryContext, TargetingViewModel.BaseContext> {
    override fun apply(input: QueryContext) = input.baseContext
}
