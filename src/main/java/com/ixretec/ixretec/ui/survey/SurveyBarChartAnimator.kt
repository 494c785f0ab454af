/*
 * Replays a 1000 ms two-axis animation on the held bar chart; the integer argument does not affect
 * it.
 */
package com.ixretec.ixretec.ui.survey

import com.github.mikephil.charting.charts.HorizontalBarChart

internal class SurveyBarChartAnimator(private val chart: HorizontalBarChart) : (Int) -> Unit {
    override fun invoke(i: Int) = chart.animateXY(1000, 1000)
}
