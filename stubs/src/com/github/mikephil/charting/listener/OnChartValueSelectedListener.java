/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here)
 * OnChartValueSelectedListener: told when a user taps a bar, or taps it again or beside the bars.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
