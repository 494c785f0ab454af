/*
 * Stand-in for MaterialShowcaseView's (uk.co.deanwild.materialshowcaseview, not served here)
 * ShowcaseConfig: how the items of a MaterialShowcaseSequence look and when they appear.
 */
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

public class ShowcaseConfig {
    private int maskColor = 0xDD000000;
    private long delay;
    private int contentTextColor = Color.WHITE;

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    /** Milliseconds before each item shows. */
    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }
}
