/*
 * Describes a single-choice survey question and checks an answer against it. validate returns a
 * string resource id for the first error it finds, or null when the answer passes. A required
 * question needs a choice. The free-text option needs non-blank text on required questions, and
 * its trimmed length must stay within the limit on every question.
 */
package com.ixretec.ixretec.api.model

import android.text.TextUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.gson.annotations.SerializedName

class SingleChoiceSurveyQuestion(
    id: String? = null,
    questionType: SurveyQuestionType,
    question: String,
    explanation: String? = null,
    typeExplanation: String? = null,
    isRequired: Boolean = true,
    var options: MutableList<String>,
    @SerializedName("option_objects")
    var optionObjects: MutableList<SurveyOption> = arrayListOf(),
    @SerializedName("other_option_enabled")
    var otherOptionEnabled: Boolean = false,
    @SerializedName("other_option")
    var otherOption: SurveyOption? = null
) : SurveyQuestion(id, questionType, question, explanation, typeExplanation, isRequired) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleChoiceSurveyQuestion) return false
        if (!super.equals(other)) return false

        // Besides the parent fields, only options are compared, so optionObjects and the
        // other-option settings don't affect equality.
        return options == other.options
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    fun validate(answer: SingleChoiceSurveyAnswer): Int? {
        // 9999 is the answer value of the free-text "other" option
        if (isRequired) {
            if (answer.answer == null) {
                return R.string.error_required_field
            } else if (answer.answer == 9999) {
                // Blank text counts as missing, so text made only of spaces fails a required
                // question.
                if (answer.otherOptionValue.isNullOrBlank()) {
                    return R.string.error_required_field
                }
            }
        }
        if (answer.answer == 9999) {
            // Trimmed length is measured, so surrounding spaces don't count. Null text gives 0 and
            // passes.
            val textLength = answer.otherOptionValue?.let { TextUtils.getTrimmedLength(it) } ?: 0
            // the "other" text may be at most 120 characters
            if (textLength > 120) {
                return R.string.error_invalid_length
            }
        }
        return null
    }

}
