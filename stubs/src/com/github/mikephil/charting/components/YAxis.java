/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here) YAxis: an axis of the
 * bars' heights; a chart has a left and a right one.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        /**
         * Only LEFT here, unlike MPAndroidChart, which also has RIGHT.
         */
        LEFT
    }
}
