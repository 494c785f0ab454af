/*
 * Shows a notice card with an optional icon, whose left border and background take theme colors
 * chosen by a severity value. During construction, the layout is inflated and bound, then the XML
 * values are applied. After that, setting the color or the icon redraws the card through
 * updateViews. Children that come from the layout keep their place on the card, and any other
 * child is moved into the content container.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import colors.ColorAdjustments
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.card.MaterialCardView
import app.binding.NoticeCardBinding
import app.ui.view.hide

class NoticeView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {
    /**
     * A property initializer writes the backing field without calling the setter, so updateViews
     * does not run before binding exists.
     */
    var noticeColor: NoticeColor = NoticeColor.WARNING
        set(value) {
            field = value
            updateViews()
        }

    enum class NoticeColor(val value: Int) {
        WARNING(1),
        POSITIVE(0),
        NEGATIVE(2);

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the given value.
             */
            fun fromValue(value: Int) = NoticeColor.values().first { it.value == value }
        }
    }

    var icon: Drawable? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * The light flag picks the lighter attribute; for example, NEGATIVE with light true resolves
     * colorNegativeLighter.
     */
    private fun resolveColor(color: NoticeColor, light: Boolean = false): Int {
        val context = context

        val themeColor = when (color) {
            NoticeColor.WARNING -> if (light) R.attr.colorWarningLighter else R.attr.colorWarning
            NoticeColor.POSITIVE -> if (light) R.attr.colorPositiveLighter else R.attr.colorPositive
            NoticeColor.NEGATIVE -> if (light) R.attr.colorNegativeLighter else R.attr.colorNegative
        }
        return ThemeUtils.resolveColorAttr(context, themeColor)
    }

    init {
        initView(attrs, 0)
    }

    private fun initView(attrs: AttributeSet, defStyle: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NoticeView, defStyle, 0)
        // Index 1 gives the color value, defaulting to 1, which is WARNING.
        val noticeColor = NoticeColor.fromValue(a.getInt(1, 1))
        val icon = a.getDrawable(0)
        a.recycle()

        // Inflation must come before bind so the bound views exist.
        inflate(getContext(), R.layout.notice_view, this)
        binding = NoticeCardBinding.bind(this)
        // Each assignment runs updateViews, so the call below repeats the work already done.
        this.icon = icon
        this.noticeColor = noticeColor
        updateViews()
    }

    private fun updateViews() {
        if (icon == null) {
            binding.icon.hide()
        } else {
            binding.icon.setImageDrawable(icon)
            binding.icon.visibility = View.VISIBLE
        }

        // The border takes the full color, and the background takes the lighter one.
        binding.borderLeft.setBackgroundColor(resolveColor(noticeColor))

        val contentLight = resolveColor(noticeColor, light = true)

        // adjust the light color in dark mode
        val contentLightAdjusted =
            if (ThemeUtils.isDarkMode(context)) ColorAdjustments.adjust(contentLight, 20)
            else contentLight
        binding.noticeWrapper.setBackgroundColor(contentLightAdjusted)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // add custom children to the content container
        if (child == null) return

        val knownChildren = listOf(
            R.id.notice_wrapper,
            R.id.border_left,
            R.id.notice_card,
            R.id.notice_content,
            R.id.icon
        )

        // The layout's own parts stay on the card, while a child with any other id, or with no id,
        // goes into notice_content with the same index and params.
        if (knownChildren.contains(child.id)) {
            super.addView(child, index, params)
        } else {
            findViewById<FrameLayout>(R.id.notice_content).addView(child, index, params)
        }
    }

    /**
     * This is set in initView, and reading it earlier throws.
     */
    lateinit var binding: NoticeCardBinding
}
