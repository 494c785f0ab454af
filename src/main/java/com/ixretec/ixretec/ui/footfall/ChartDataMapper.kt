/*
 * Unwraps a chart resource into its footfall entries, sorted by FootfallDataStartComparator.
 */
package com.ixretec.ixretec.ui.footfall

import androidx.arch.core.util.Function
import com.ixretec.ixretec.ui.footfall.FootfallViewModel.Companion.FootfallDataStartComparator
import com.ixretec.ixretec.api.model.FootfallChart
import com.ixretec.ixretec.api.model.FootfallData
import com.ixretec.ixretec.mvp.Resource

class ChartDataMapper : (Resource<FootfallChart>) -> List<FootfallData> {
    override fun invoke(input: Resource<FootfallChart>): List<FootfallData> {
        // A missing payload or a missing list falls back to empty, so the result is never null.
        val data = input.data?.data ?: emptyList()
        return data.sortedWith(FootfallDataStartComparator())
    }
}
