/*
 * Gives a RangeFilter's name as its label in the date-range spinner.
 */
package ui.turnover

import com.ixretec.ixretec.api.model.RangeFilter

internal object RangeFilterNameGetter : (RangeFilter) -> String {
    override fun invoke(rangeFilter: RangeFilter): String {
        return rangeFilter.name
    }
}
