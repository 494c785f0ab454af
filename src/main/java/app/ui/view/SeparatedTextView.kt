/*
 * Base caption-styled TextView whose text subclasses build from spans in initContent. They use the
 * helpers here for bullets, separators, non-breaking spaces, inline icons and a colored number.
 * The init block applies the style and color, fills the content, and then enables link taps.
 * initContent runs from this class's init block, before any subclass property initializers, so
 * implementations cannot rely on their own initialized fields.
 */
package app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.SpanUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import java.util.regex.Pattern

abstract class SeparatedTextView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    init {
        applyStyle()
    }

    protected fun createBulletSpan(): SpannableString {
        return SpannableString(" \u2022 ")
    }

    /**
     * Only the first run of digits is colored: "Room 12 of 30" colors "12". With no digits, start
     * and end stay 0 and the range is empty.
     */
    protected fun highlightNumbers(text: CharSequence): CharSequence {
        val matcher = Pattern.compile("\\d+").matcher(text)
        var start = 0
        var end = 0
        if (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
        }
        return SpanUtils.colorSpan(
            text, ThemeUtils.resolveColor(context, R.attr.colorAccent), start, end
        )
    }

    protected fun createIconSpan(resource: Int): Spannable {
        // The single "i" is a placeholder character that the ImageSpan draws over.
        val iconSpan = SpannableString("i")
        // Throws if the resource yields no drawable; bounds make the icon a square one line tall.
        val drawable = AppCompatResources.getDrawable(context, resource)!!
        drawable.setBounds(0, 0, lineHeight, lineHeight)
        // ALIGN_CENTER exists only from API 29, so older versions fall back to baseline alignment.
        iconSpan.setSpan(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(
                drawable, ImageSpan.ALIGN_CENTER
            ) else ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
            0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return iconSpan
    }

    @SuppressLint("DEPRECATION")
    protected fun applyStyle() {
        // setTextAppearance(int) needs API 23; older versions use the deprecated context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setTextAppearance(R.style.TextAppearance_Ixretec_Caption)
        else setTextAppearance(context, R.style.TextAppearance_Ixretec_Caption)
        // Set after the text appearance so it overrides that appearance's color.
        setTextColor(ThemeUtils.resolveColor(context, R.attr.colorOnSurface))
        initContent()
        isClickable = true
        // LinkMovementMethod lets ClickableSpans in the content respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    protected fun createSeparator(): SpannableString {
        return SpannableString(" | ")
    }

    protected abstract fun initContent()

    protected fun createNbspSpan(): SpannableString {
        return SpannableString(HtmlUtils.fromHtml("&nbsp;"))
    }
}
