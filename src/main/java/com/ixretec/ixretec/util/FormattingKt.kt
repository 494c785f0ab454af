package com.ixretec.ixretec.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** The colour that the context's theme gives the attribute. */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun Context.resolveColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

/** The string resource filled in with the arguments, its HTML rendered. */
fun formatString(context: Context, @StringRes resId: Int, vararg args: Any?): CharSequence =
    HtmlCompat.fromHtml(context.getString(resId, *args), HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The text with its web addresses, e-mail addresses and phone numbers made into links. */
fun CharSequence.linkify(): Spannable =
    SpannableString(this).also {
        Linkify.addLinks(it, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    }

/** The HTML text of a model field as it is displayed. */
fun String.toDisplayText(): CharSequence = HtmlUtils.fromHtmlWithBullets(this)

/** The displayed text without the blank lines that HTML paragraphs leave at its end. */
fun CharSequence.toFormatted(): CharSequence = HtmlUtils.trimTrailingWhitespace(this)
