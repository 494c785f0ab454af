/*
 * A FrameLayout that inflates a text view and a "read more" label, and lets the text switch
 * between a collapsed state (maxLines lines with an end ellipsis) and an expanded state with no
 * line cap. The init block reads the text, the line limit, whether the label is used, the
 * appearance and the color from XML attributes. When the label is turned off, tapping the text
 * itself toggles the state. Every state change goes through setIsExpanded, which updates both
 * child views, stores the flag that instance state saves and restores, and notifies
 * onExpandedListener. Child views are found through findCachedView, which remembers each view by
 * id.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.chainelsbv.ixretec.cmu.R
import app.navigation.directions.ViewIds
import app.ui.view.hide
import app.ui.view.show

class ExpandableTextView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    // views already looked up, by id
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private var text: CharSequence? = null
    /**
     * The setter only calls invalidate; the inner text view picks up a new limit only on the next
     * setIsExpanded(false).
     */
    var maxLines: Int = 3
        set(value) {
            field = value
            invalidate()
        }
    private var readMoreEnabled = true
    private var isExpanded: Boolean = false

    fun setIsExpanded(expanded: Boolean) {
        // The listener gets the requested value even when it equals the current state, so a
        // repeated call still notifies.
        if (expanded) {
            (findCachedView(ViewIds.text) as TextView).ellipsize = null
            (findCachedView(ViewIds.text) as TextView).maxLines = Int.MAX_VALUE
            (findCachedView(ViewIds.readmore) as TextView).text =
                context.getString(R.string.read_less)
            isExpanded = true
        } else {
            (findCachedView(ViewIds.text) as TextView).ellipsize =
                TextUtils.TruncateAt.END
            (findCachedView(ViewIds.text) as TextView).maxLines = maxLines
            (findCachedView(ViewIds.readmore) as TextView).text =
                context.getString(R.string.read_more)
            isExpanded = false
        }
        invalidate()
        onExpandedListener?.invoke(expanded)
    }

    var onExpandedListener: ((Boolean) -> Unit)? = null

    init {
        initAttributes(context, attributeSet, 0)
    }

    fun initAttributes(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ExpandableTextView
        ).run {
            // Indexes are positions in R.styleable.ExpandableTextView; the line limit defaults to
            // 3 and the label is enabled by default.
            text = getText(2)
            maxLines = getInt(3, 3)
            readMoreEnabled = getBoolean(4, true)
            val textAppearance = getResourceId(
                0,
                R.attr.textAppearanceBody2
            )
            // 0 means no color was given, so the check below skips setTextColor; an explicit fully
            // transparent color is treated the same way.
            val textColor = getColor(1, 0)
            // Every attribute is copied into a local first, because the TypedArray must not be
            // read after recycle.
            recycle()
            // Inflation must come before any findCachedView call; a lookup before it returns null,
            // and the casts below would throw.
            View.inflate(context, R.layout.expandable_textview, this@ExpandableTextView)
            TextViewCompat.setTextAppearance(findCachedView(ViewIds.text) as TextView, textAppearance)
            if (textColor != 0)
                (findCachedView(ViewIds.text) as TextView).setTextColor(textColor)
            (findCachedView(ViewIds.text) as TextView).text = text
            (findCachedView(ViewIds.text) as TextView).maxLines = maxLines
            // With the label off, the label is hidden and the text becomes the toggle; making it
            // non-selectable lets taps reach the click listener.
            if (!readMoreEnabled) {
                (findCachedView(ViewIds.readmore) as TextView).hide()
                (findCachedView(ViewIds.text) as TextView).isClickable = true
                (findCachedView(ViewIds.text) as TextView).setTextIsSelectable(false)
                (findCachedView(ViewIds.text) as TextView).setOnClickListener(this@ExpandableTextView::toggleOnClick)
            } else {
                (findCachedView(ViewIds.text) as TextView).isClickable = false
                (findCachedView(ViewIds.text) as TextView).isFocusable = false
                (findCachedView(ViewIds.readmore) as TextView).setOnClickListener(this@ExpandableTextView::toggleOnReadMoreClick)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // A missing key reads as false. setIsExpanded runs before the parent state is
            // restored, and it also fires onExpandedListener.
            setIsExpanded(state.getBoolean("isExpanded"))
            val superState = state.getParcelable<Parcelable>("superState")
            super.onRestoreInstanceState(superState)
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The parent state is wrapped under "superState" so onRestoreInstanceState can unwrap it
        // and pass it to the parent.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putBoolean("isExpanded", isExpanded)
        return bundle
    }

    /**
     * This does not reset the expanded state.
     */
    fun setText(value: CharSequence?) {
        text = value
        (findCachedView(ViewIds.text) as TextView).text = value
        (findCachedView(ViewIds.text) as TextView).post { updateReadMoreVisibility(value) }
    }

    fun setTextAppearance(resId: Int) {
        TextViewCompat.setTextAppearance(findCachedView(ViewIds.text) as TextView, resId)
    }

    private fun toggleOnClick(view: View) {
        setIsExpanded(!isExpanded)
    }

    private fun toggleOnReadMoreClick(view: View) {
        setIsExpanded(!isExpanded)
    }

    private fun updateReadMoreVisibility(text: CharSequence?) {
        // The label shows only for non-blank text that runs past the limit while the label is
        // enabled; with maxLines 3, a lineCount of 4 shows it and 3 hides it.
        if (!text.isNullOrBlank() &&
            (findCachedView(ViewIds.text) as TextView).lineCount > maxLines && readMoreEnabled
        ) {
            (findCachedView(ViewIds.readmore) as TextView).show()
        } else {
            (findCachedView(ViewIds.readmore) as TextView).hide()
        }
    }

    /**
     * Only found views are cached, so a miss before inflation is retried on the next call rather
     * than remembered as null.
     */
    fun findCachedView(id: Int): View? {
        val v: View? = viewCache[id]
        if (v != null) return v
        val newV: View? = findViewById(id)
        if (newV != null) viewCache[id] = newV
        return newV
    }
}
