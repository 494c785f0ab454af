/*
 * Each call animates both axes of the held horizontal bar chart over 1000 ms, whatever value is
 * passed.
 */
package com.ixretec.ixretec.ui.survey

import com.github.mikephil.charting.charts.HorizontalBarChart

internal class SurveyChartAnimator(
    private val chart: HorizontalBarChart
) : (Int) -> Unit {
    override fun invoke(value: Int) = chart.animateXY(1000, 1000)
}
