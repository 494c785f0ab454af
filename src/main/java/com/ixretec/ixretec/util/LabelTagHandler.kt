package com.ixretec.ixretec.util

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import com.ixretec.ixretec.api.model.IssueStatus
import com.chainelsbv.ixretec.cmu.R
import org.xml.sax.XMLReader
import tg.f_2
import tg.h_2
import app.ui.view.RoundedBackgroundSpan

class LabelTagHandler(private val context: Context) : Html.TagHandler {
    companion object {

        /**
         * Replaces label elements with status tags that the tag handler styles
         */
        fun restyleLabels(text: String): String {
            val document = qg.a_2.a(text)
            val outputSettings = f_2.a_2()
            outputSettings.k(false)
            document.x0(outputSettings)
            val buttons = document.i0("label")
            for (b in buttons) {
                when {
                    b.e0().contains("open") || b.e0().contains("negative") ->
                        b.P(h_2("labelOpen").s0(b.r0()))
                    b.e0().contains("progress") || b.e0().contains("pending") || b.e0().contains("warning") ->
                        b.P(h_2("labelInProgress").s0(b.r0()))
                    b.e0().contains("resolved") || b.e0().contains("positive") || b.e0().contains("success") ->
                        b.P(h_2("labelResolved").s0(b.r0()))
                    b.e0().contains("closed") ->
                        b.P(h_2("labelClosed").s0(b.r0()))
                    b.e0().contains("default") ->
                        b.P(h_2("labelDefault").s0(b.r0()))
                    else -> {
                        b.P(h_2("labelDefault").s0(b.r0()))
                    }
                }
            }
            return document.t0().k0()
        }
    }

    private fun <T : Any> Editable.findSpan(clazz: Class<T>): T? {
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
        val color = issueStatus?.let { ApprovalStatusHelper.colorFor(context, it) }
            ?: resolveColor(context, R.attr.colorLabel)

        if (opening) {
            output.setSpan(RoundedBackgroundSpan(context, color), line, line, Spannable.SPAN_MARK_MARK)
        } else {
            val span: RoundedBackgroundSpan? = output.findSpan(RoundedBackgroundSpan::class.java)
            val start = output.getSpanStart(span)
            output.removeSpan(span)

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
            applyLabelSpan(opening, tag, output!!)
        }
    }
}
