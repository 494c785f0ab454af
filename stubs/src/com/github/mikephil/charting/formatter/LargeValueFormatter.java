/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here) LargeValueFormatter:
 * writes large values short, with a suffix per factor of a thousand (1500 -> 1.5k, 2000000 -> 2m).
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double shortened = value;
        int suffix = 0;
        while (Math.abs(shortened) >= 1000 && suffix < SUFFIXES.length - 1) {
            shortened /= 1000;
            suffix++;
        }
        return format.format(shortened) + SUFFIXES[suffix];
    }
}
