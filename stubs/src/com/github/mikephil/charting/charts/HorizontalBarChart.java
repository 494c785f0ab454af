/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here) HorizontalBarChart: a
 * BarChart turned a quarter: x values run upwards along the left edge and the bars grow to the right;
 * the left axis labels the values along the top, the right axis along the bottom.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
