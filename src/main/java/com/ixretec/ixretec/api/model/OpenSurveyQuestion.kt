/*
 * Models a free-answer survey question whose format decides how an answer is checked. validate
 * applies the shared required rule first, then one check per format, and returns the Android
 * string resource id of the first failure, or null when the answer passes.
 */
package com.ixretec.ixretec.api.model

import android.text.TextUtils

import com.chainelsbv.ixretec.cmu.R

import com.ixretec.ixretec.util.validation.NumberValidator

import com.google.gson.annotations.SerializedName

class OpenSurveyQuestion(id: String? = null,
                         questionType: SurveyQuestionType,
                         question: String,
                         explanation: String? = null,
                         typeExplanation: String? = null,
                         isRequired: Boolean = true,
                         val format: Format)
    : SurveyQuestion(id, questionType, question, explanation, typeExplanation, isRequired) {

    enum class Format {
        @SerializedName("short_text")
        SHORT_TEXT,
        @SerializedName("long_text")
        LONG_TEXT,
        @SerializedName("numeric")
        NUMERIC
    }

    /**
     * Equality needs the exact same runtime class and then defers to the parent's comparison;
     * format is not compared here, so two questions that differ only in format are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return super.equals(other)
    }

    override fun hashCode(): Int = super.hashCode()

    fun validate(answer: OpenSurveyAnswer): Int? {
        if (isRequired && answer.answer.isNullOrBlank()) {
            return R.string.error_required_field
        }
        when (format) {
            // An empty string skips this check; a value that is not numeric or fails the tolerance
            // check against 0.0 reports the required-field error, not a format error.
            OpenSurveyQuestion.Format.NUMERIC -> if (answer.answer != "") {
                // A missing answer is checked as zero
                val value = answer.answer ?: "0.0"
                if (!(NumberValidator.instance().isNumeric(value) &&
                                NumberValidator.instance().isWithinTolerance(value.toDouble(), 0.0)))
                    return R.string.error_required_field
            }

            // The limits count characters after trimming outer whitespace, with null treated as
            // empty: long text passes at 300 trimmed characters and fails at 301, while short text
            // stops at 150.
            OpenSurveyQuestion.Format.LONG_TEXT -> if (TextUtils.getTrimmedLength(answer.answer ?: "") > 300)
                return R.string.error_invalid_length

            OpenSurveyQuestion.Format.SHORT_TEXT -> if (TextUtils.getTrimmedLength(answer.answer ?: "") > 150)
                return R.string.error_invalid_length
        }
        return null
    }
}
