/*
 * Draws a span of text as a label: white text inside a filled rounded rectangle. Layout asks
 * getSize for the width to reserve, then draw paints the box and the text into that space. Both
 * methods use the same font, an 8dp text size and 5dp side padding, so the drawn box matches the
 * reserved width.
 */
package app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    private val context: Context,
    private val backgroundColor: Int
) : ReplacementSpan() {

    private var textColor: Int = ContextCompat.getColor(context, R.color.white)
    /**
     * Reused on every draw to hold the measured text bounds.
     */
    private val bounds = Rect()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val horizontalPadding = ThemeUtils.dpToPx(context, 5f)
        // Sets color, typeface and size on the paint that is passed in, so the caller's paint is
        // changed.
        paint.color = backgroundColor

        val radius = ThemeUtils.dpToPx(context, 3f)
        paint.typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
        paint.textSize = ThemeUtils.dpToPx(context, 8f).toFloat()

        // For example, 40px of text with 10px padding gives 40 + 2 × 10 = 60px, the same sum
        // getSize returns.
        val width = paint.measureText(text, start, end) + (2 * horizontalPadding)
        paint.getTextBounds(text.toString(), start, end, bounds)

        canvas.drawRoundRect(
            RectF(x, top.toFloat(), x + width, bottom.toFloat()),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )

        paint.color = textColor
        // exactCenterY is negative for text above the baseline, so adding half of it moves the
        // text up; bounds from -10 to 0 give a center of -5, so the text is drawn at y - 2.5.
        canvas.drawText(
            text,
            start,
            end,
            x + horizontalPadding,
            y + (bounds.exactCenterY() / 2),
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // A copy is measured so the paint passed to getSize is not changed; fm is left as it is.
        val measurePaint = Paint(paint)
        measurePaint.typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
        measurePaint.textSize = ThemeUtils.dpToPx(context, 8f).toFloat()
        return (measurePaint.measureText(text, start, end) + (2 * ThemeUtils.dpToPx(context, 5f))).roundToInt()
    }
}
