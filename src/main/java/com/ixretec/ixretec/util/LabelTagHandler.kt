/*
 * Turns HTML label elements into colored rounded-background spans in two stages. First,
 * restyleLabels rewrites each label element as a custom tag named for its status. Then this
 * handler, when passed to Html.fromHtml, receives those tags. An opening tag leaves a zero-width
 * marker at the current end of the output, and the matching closing tag replaces that marker with
 * a span over the text written in between. Tags must therefore arrive as balanced pairs.
 */
package com.ixretec.ixretec.util

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import com.ixretec.ixretec.api.model.IssueStatus
import com.chainelsbv.ixretec.cmu.R
import org.xml.sax.XMLReader
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import app.ui.view.RoundedBackgroundSpan

class LabelTagHandler(private val context: Context) : Html.TagHandler {
    companion object {

        /**
         * Replaces label elements with status tags that the tag handler styles
         */
        fun restyleLabels(text: String): String {
            val document = Jsoup.parse(text)
            val outputSettings = Document.OutputSettings()
            // With pretty printing off, Jsoup adds no line breaks or indentation that would change
            // the rendered text.
            outputSettings.prettyPrint(false)
            document.outputSettings(outputSettings)
            val buttons = document.getElementsByTag("label")
            for (b in buttons) {
                // Class names are matched by substring in this order, so the first hit wins: a
                // class of "negative closed" becomes labelOpen.
                when {
                    b.className().contains("open") || b.className().contains("negative") ->
                        b.replaceWith(Element("labelOpen").html(b.html()))
                    b.className().contains("progress") || b.className().contains("pending") || b.className().contains("warning") ->
                        b.replaceWith(Element("labelInProgress").html(b.html()))
                    b.className().contains("resolved") || b.className().contains("positive") || b.className().contains("success") ->
                        b.replaceWith(Element("labelResolved").html(b.html()))
                    b.className().contains("closed") ->
                        b.replaceWith(Element("labelClosed").html(b.html()))
                    b.className().contains("default") ->
                        b.replaceWith(Element("labelDefault").html(b.html()))
                    else -> {
                        b.replaceWith(Element("labelDefault").html(b.html()))
                    }
                }
            }
            // Returns the body's inner HTML, without the html and body wrappers that Jsoup adds.
            return document.body().html()
        }
    }

    private fun <T : Any> Editable.findSpan(clazz: Class<T>): T? {
        // Walks the spans from last to first, so the most recently added span whose flags equal 17
        // is returned.
        for (i in getSpans(0, length, clazz).indices.reversed()) {
            val eachSpan = getSpans(0, length, clazz)[i]
            if (getSpanFlags(eachSpan) == 17) {
                return eachSpan
            }
        }
        return null
    }

    private fun applyLabelSpan(opening: Boolean, tag: String, output: Editable) {
        val line = output.length
        val issueStatus = when (tag) {
            "labelOpen" ->
                IssueStatus.OPEN
            "labelInProgress" ->
                IssueStatus.IN_PROGRESS
            "labelClosed" ->
                IssueStatus.CLOSED
            "labelResolved" ->
                IssueStatus.RESOLVED
            else -> null
        }
        // labelDefault, and any other tag not listed above, has no status and gets the label
        // color.
        val color = issueStatus?.let { ApprovalStatusHelper.colorFor(context, it) }
            ?: resolveColor(context, R.attr.colorLabel)

        if (opening) {
            output.setSpan(RoundedBackgroundSpan(context, color), line, line, Spannable.SPAN_MARK_MARK)
        } else {
            val span: RoundedBackgroundSpan? = output.findSpan(RoundedBackgroundSpan::class.java)
            val start = output.getSpanStart(span)
            output.removeSpan(span)

            // An empty label produces no span, and its marker has already been removed.
            if (start == line) return
            output.setSpan(
                RoundedBackgroundSpan(context, color),
                start,
                line,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?
    ) {
        if (tag != null && tag.startsWith("label")) {
            // Every tag starting with "label" is handled here, and output must be non-null.
            applyLabelSpan(opening, tag, output!!)
        }
    }
}
