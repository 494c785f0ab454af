/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here) XAxis: the axis of the
 * bars' x values, drawn below the bars (left of them in a horizontal bar chart).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
