/*
 * Projects a query context onto its mode, for use as a mapping function.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.arch.core.util.Function
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.QueryContext

class SecondaryValueMapper() : Function<QueryContext, TargetingViewModel.Mode> {
    override fun apply(input: QueryContext) = input.mode
}
