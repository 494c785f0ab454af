package com.ixretec.ixretec.ui.targeting

import androidx.arch.core.util.Function
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.QueryContext

class TargetingStateMapper() : Function<QueryContext, Any?> {
    override fun apply(input: QueryContext) = input.state
}
