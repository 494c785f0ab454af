/*
 * Builds styled copies of text: colored over a range, or made clickable over its whole length. The
 * SpanUtils object forwards to the top-level functions.
 */
package com.ixretec.ixretec.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

fun colorSpan(
    text: CharSequence,
    color: Int,
    start: Int = 0,
    end: Int? = null
): CharSequence {
    val str = SpannableString(text)
    // end defaults to the text's length, and a range outside the text makes setSpan throw.
    str.setSpan(
        ForegroundColorSpan(color),
        start,
        end ?: text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return str
}

fun clickableText(text: CharSequence, onClickListener: (View) -> Unit): CharSequence {
    // Clicks reach this span only when the TextView has a movement method such as
    // LinkMovementMethod.
    val spannableString = SpannableStringBuilder(text)
    spannableString.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = onClickListener(widget)

            // Leaves the text unstyled instead of the default link look
            override fun updateDrawState(ds: TextPaint) {
            }
        },
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Colors the whole text.
 */
fun CharSequence.colorSpan(color: Int): CharSequence = colorSpan(this, color)

object SpanUtils {
    fun colorSpan(text: CharSequence, color: Int, start: Int = 0, end: Int? = null): CharSequence =
        com.ixretec.ixretec.util.colorSpan(text, color, start, end)

    fun makeClickable(text: CharSequence, onClickListener: (View) -> Unit): CharSequence =
        clickableText(text, onClickListener)
}
