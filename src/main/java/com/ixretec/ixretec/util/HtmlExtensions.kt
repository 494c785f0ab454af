/*
 * Kotlin shortcuts over HtmlUtils, several of which are aliases of the same conversion or trim.
 * The file also adds linkify, which adds detected links while keeping existing ones.
 */
package com.ixretec.ixretec.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify

fun String?.fromHtml(): Spanned = HtmlUtils.fromHtml(this)

/**
 * JvmName stops this function from clashing in Java with the String? extension fromHtml, which
 * compiles to the same static signature.
 */
@JvmName("fromHtmlOf")
fun fromHtml(html: String?): Spanned = HtmlUtils.fromHtml(html)

fun String?.formatHtml(): Spanned = HtmlUtils.fromHtml(this)

fun String?.toDisplayText(): Spanned = HtmlUtils.fromHtml(this)

fun toSpanned(html: String?): Spanned = HtmlUtils.fromHtml(html)

fun String.fromHtmlWithBullets(): Spanned = HtmlUtils.fromHtmlWithBullets(this)

fun CharSequence.trim(): CharSequence = HtmlUtils.trim(this)

fun CharSequence.stripped(): CharSequence = HtmlUtils.trim(this)

fun CharSequence.toFormatted(): CharSequence = HtmlUtils.justify(this)

/** The text with its web addresses, e-mail addresses and phone numbers as links, its own links kept. */
fun CharSequence.linkify(): CharSequence {
    val text = SpannableString(this)
    // Existing URL spans are saved with their ranges first, because Linkify.addLinks removes
    // URLSpans before adding its own. Without this step, links that came from HTML would be lost.
    val links = text.getSpans(0, text.length, URLSpan::class.java).map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }
    Linkify.addLinks(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    for ((span, start, end) in links) {
        // Puts each saved link back at its original range, on top of whatever Linkify added.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
