/*
 * Builds coloured text for turnover screens: a deadline line whose string resource depends on the
 * report status and a chosen Size, and change indicators for a TurnoverDelta, either as a value
 * with a glyph or as a sentence about a field's question. Colours come from theme attributes
 * through statusColor and deltaColor. The colour is passed to the HTML string resources as a hex
 * string. applyColor then forces it onto every ForegroundColorSpan in the result.
 */
package com.ixretec.ixretec.view.turnover

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.ixretec.ixretec.api.model.TurnoverDelta
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.colorSpan
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import dates.DateFormats
import java.util.Date

object TurnoverDeadlineLine {

    /**
     * Controls how much text the deadline line holds. SHORT maps to the same resource for every
     * status, and NOTE reuses the FULL resource unless the report is FILLED_IN.
     */
    enum class Size {
        SHORT, MEDIUM, FULL, NOTE
    }

    fun formatDeadline(context: Context, deadline: Date, status: TurnoverReport.Status, size: Size): CharSequence {
        val dateStr = DateFormats.formatter("dd-MM-yyyy HH:mm").format(deadline)
        // Time left is measured from the moment of the call, so the returned text is a snapshot
        // and must be rebuilt to stay current.
        val timeLeft = DateFormats.timeLeft(Date(), deadline, context)

        val color = statusColor(context, status)
        // toHexString keeps the alpha byte, so 0xFFD32F2F becomes "ffd32f2f". It is passed as the
        // first format argument, before the time left and the date.
        val hexColor = Integer.toHexString(color)
        return applyColor(
            color, ThemeUtils.getHtmlString(
                context,
                when (status) {
                    TurnoverReport.Status.FILLED_IN -> when (size) {
                        Size.SHORT -> R.string.deadline_time_left_short
                        Size.MEDIUM -> R.string.update_time_left_medium
                        Size.FULL -> R.string.update_time_left
                        Size.NOTE -> R.string.update_time_left_note
                    }
                    else -> when (size) {
                        Size.SHORT -> R.string.deadline_time_left_short
                        Size.MEDIUM -> R.string.deadline_time_left_medium
                        Size.FULL -> R.string.deadline_time_left
                        Size.NOTE -> R.string.deadline_time_left
                    }
                }
                , hexColor
                , timeLeft
                , dateStr
            )
        )
    }

    /**
     * Joins the formatted value, a non-breaking space that keeps the glyph beside the number, and
     * a glyph in the delta colour. The glyph is an up triangle when positive, a down triangle when
     * negative, and a bullet otherwise; positive is tested first, as in deltaColor.
     */
    fun formatDelta(context: Context, delta: TurnoverDelta): CharSequence =
        TextUtils.concat(
            delta.formattedValue
            , SpannableString(HtmlUtils.fromHtml("&nbsp;"))
            , colorSpan(if (delta.isPositive)
                "▴"
            else if (delta.isNegative)
                "▾"
            else
                "•"
                , deltaColor(context, delta)
            )
        )

    /**
     * Only the positive and negative cases get colour. The unchanged case returns a plain string
     * from getString with no spans and no colour argument.
     */
    fun formatDelta(context: Context, field: TurnoverField, delta: TurnoverDelta): CharSequence {
        val color = deltaColor(context, delta)
        val hexColor = Integer.toHexString(color)
        return if (delta.isPositive) {
            applyColor(color, ThemeUtils.getHtmlString(
                context
                , R.string.turnover_delta_positive
                , HtmlUtils.fromHtml(field.question)
                , hexColor
            ))
        } else if (delta.isNegative) {
            applyColor(color, ThemeUtils.getHtmlString(
                context
                , R.string.turnover_delta_negative
                , HtmlUtils.fromHtml(field.question)
                , hexColor
            ))
        } else {
            context.getString(R.string.turnover_delta_same, HtmlUtils.fromHtml(field.question))
        }
    }

    private fun statusColor(context: Context, status: TurnoverReport.Status): Int =
        ThemeUtils.getThemeColor(context, when (status) {
            TurnoverReport.Status.FILLED_IN -> R.attr.colorWarning
            else -> R.attr.colorNegative
        })

    private fun deltaColor(context: Context, delta: TurnoverDelta): Int =
        ThemeUtils.getThemeColor(context, when {
            delta.isPositive -> R.attr.colorPositive
            delta.isNegative -> R.attr.colorNegative
            else -> R.attr.colorWarning
        })

    /**
     * Recolours only the ranges the markup already coloured, so the rest of the text keeps its
     * default colour. The Spanned text is first copied into a SpannableString, which can be
     * edited. Each old span is replaced by a new one with the same start, end and flags, and is
     * then removed. Input that is not Spanned is returned without colour.
     */
    private fun applyColor(color: Int, text: CharSequence): CharSequence {
        if (text is Spanned) {
            SpannableString(text).run {
                getSpans(0, length, ForegroundColorSpan::class.java)
                        .forEach { span ->
                            setSpan(
                                    ForegroundColorSpan(color),
                                    getSpanStart(span),
                                    getSpanEnd(span),
                                    getSpanFlags(span)
                            )
                            removeSpan(span)
                        }
                return this
            }
        }
        return text
    }
}
