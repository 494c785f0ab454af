package colors

import androidx.core.graphics.ColorUtils

object ColorAdjustments {
    /** The colour at the given opacity (0-255), so that a light tint lies softly over a dark surface. */
    fun adjust(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
