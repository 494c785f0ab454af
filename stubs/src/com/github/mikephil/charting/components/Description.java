/*
 * Stand-in for MPAndroidChart's (com.github.mikephil.charting, not served here) Description: the text a
 * chart may show about itself. The app only removes it (description = null), so this one holds no text.
 */
package com.github.mikephil.charting.components;

public class Description {
}
