/*
 * Gives an Interval's name as its label in the interval spinner.
 */
package ui.turnover

import com.ixretec.ixretec.api.model.Interval

internal object IntervalNameGetter : (Interval) -> String {
    override fun invoke(interval: Interval): String {
        return interval.name
    }
}
