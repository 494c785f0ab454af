/*
 * Shows one survey answer as read-only text in a TextView, picking the formatting from the
 * answer's runtime type. Where option labels or a date pattern are needed, the question is cast to
 * the matching subtype, so the caller must pass a matching question and answer pair. A null money,
 * date-time or date-range answer leaves the view's previous text in place, while open and choice
 * answers always assign, possibly null.
 */
package com.ixretec.ixretec.ui.survey

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.ixretec.ixretec.api.model.DateRangeAnswer
import com.ixretec.ixretec.api.model.DateTimeAnswer
import com.ixretec.ixretec.api.model.DateTimeQuestion
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.MultiChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.MultiChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.util.HtmlUtils
import dates.DateFormats
import app.filelinks.build
import java.text.NumberFormat

object SurveyAnswerRenderer {

    fun bindAnswer(context: Context, question: SurveyQuestion, answer: SurveyAnswer, textView: TextView) {

        // The default-locale instance adds grouping and rounds to three decimals, so in a US
        // locale "1234.56789" parses and is shown as "1,234.568".
        val numberFormat = NumberFormat.getInstance()

        when (answer) {
            is OpenSurveyAnswer -> {
                // This cast throws ClassCastException when the question is of another type; the
                // casts for the other answer types behave the same way.
                val openQuestion = question as OpenSurveyQuestion
                textView.text =
                    if (openQuestion.format == OpenSurveyQuestion.Format.NUMERIC) {
                        answer.answer?.let {
                            // Blank input is shown as empty text rather than parsed, because parse
                            // throws ParseException on it; any other non-numeric text would still
                            // throw.
                            if (it.isBlank()) "" else numberFormat.format(numberFormat.parse(it))
                        }
                    } else {
                        answer.answer?.let { HtmlUtils.fromHtml(it) }
                    }
            }
            is SingleChoiceSurveyAnswer -> {
                val otherOptionValue = answer.otherOptionValue
                // A non-null other value wins over the selected id, and an id with no matching
                // option gives null text.
                val value = if (otherOptionValue == null) {
                    val singleChoiceQuestion = question as SingleChoiceSurveyQuestion
                    singleChoiceQuestion.optionObjects
                        .firstOrNull { it.id == answer.answer }
                        ?.value
                } else {
                    otherOptionValue
                }
                textView.text = value
            }
            is MultiChoiceSurveyAnswer -> {
                // Ids are mapped in the order the answer stores them.
                val options = answer.answers.map { optionId ->
                    // 9999 marks the free-text "other" option
                    if (optionId == 9999) {
                        answer.otherOptionValue
                    } else {
                        val multiChoiceQuestion = question as MultiChoiceSurveyQuestion
                        multiChoiceQuestion.optionObjects
                            .firstOrNull { it.id == optionId }
                            ?.value
                    }
                }
                // An unmatched id or a null other value shows up as the word null in the joined
                // list.
                textView.text = options.joinToString(", ")
            }
            is UploadSurveyAnswer -> {
                textView.text = build {
                    setContext { context }
                    setFiles { answer.answers }
                }
                // Without this movement method, clickable spans in the built text would not react
                // to taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            is MoneyAnswer -> {
                answer.answer?.let { textView.text = it.formattedValue }
            }
            is DateTimeAnswer -> {
                answer.answer?.let {
                    val dateTimeQuestion = question as DateTimeQuestion
                    textView.text = DateFormats.forPattern(dateTimeQuestion.getDateFormat()).format(it)
                }
            }
            is DateRangeAnswer -> {
                answer.answer?.let {
                    // The range is formatted with the context, so its wording follows the device's
                    // settings.
                    textView.text = DateFormats.formatRange(context, it.startDate, it.endDate)
                }
            }
        }

    }
}
