/*
 * A multiple-choice survey question that checks a MultiChoiceSurveyAnswer against its required
 * flag and the length limit of the "other" text.
 */
package com.ixretec.ixretec.api.model

import android.text.TextUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.gson.annotations.SerializedName

class MultiChoiceSurveyQuestion(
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
        if (other !is MultiChoiceSurveyQuestion) return false
        if (!super.equals(other)) return false
        // Only options is added to the base comparison; optionObjects and the other-option
        // settings never affect equality or the hash.
        return options == other.options
    }

    override fun hashCode(): Int = 31 * super.hashCode() + options.hashCode()

    /**
     * Returns the string resource of the first rule that fails, or null when the answer passes.
     */
    fun validate(answer: MultiChoiceSurveyAnswer): Int? {
        // 9999 is the answer value of the free-text "other" option
        val otherChosen = answer.answers.contains(9999)
        if (isRequired) {
            if (answer.answers.isEmpty()) {
                return R.string.error_required_field
            } else if (otherChosen && answer.otherOptionValue.isNullOrBlank()) {
                return R.string.error_required_field
            }
        }
        if (otherChosen) {
            // Leading and trailing whitespace is not counted, so 118 letters padded with spaces to
            // 125 characters count as 118 and pass, while 121 letters fail.
            val textLength = answer.otherOptionValue?.let { TextUtils.getTrimmedLength(it) } ?: 0
            // the "other" text may be at most 120 characters
            if (textLength > 120) {
                return R.string.error_invalid_length
            }
        }
        return null
    }
}
