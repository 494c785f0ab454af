/*
 * Provides a bullet span that reserves a fixed leading margin and draws a bullet, preceded by
 * spaces, at the margin's start on the span's first line. The constructor takes the indent in
 * pixels, and the margin adds ten more.
 */
package com.ixretec.ixretec.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

public class BulletIndentSpan extends BulletSpan {
    private final int indent;
    private final int bulletGap;
    private final boolean bulletFlag;

    public BulletIndentSpan(int indent) {
        this.indent = indent;
        bulletGap = 0;
        bulletFlag = false;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The same width is returned for first and following lines, so wrapped lines stay aligned
        // under the first line.
        return indent + 10;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // The leading spaces push the bullet right, inside the reserved margin.
        String bullet = "    \u2022";
        // draw the bullet only on the first line of the span
        if (((Spanned) text).getSpanStart(this) == start)
            c.drawText(bullet, x, baseline, p);
    }

}
