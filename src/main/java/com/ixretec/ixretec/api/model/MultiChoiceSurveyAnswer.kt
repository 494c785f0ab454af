/*
 * A survey answer that lists the chosen option values under "answers", plus the free text of the
 * "other" option under "other_option_value".
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

class MultiChoiceSurveyAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: SurveyAnswer.AnswerTypeEnum = SurveyAnswer.AnswerTypeEnum.MULTICHOICESURVEYANSWER,
    @SerializedName("answers")
    var answers: List<Int> = mutableListOf(),
    @SerializedName("other_option_value")
    var otherOptionValue: String? = null
) : SurveyAnswer(id, questionType, questionId, submissionId, answerType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiChoiceSurveyAnswer) return false
        if (!super.equals(other)) return false
        return answers == other.answers && otherOptionValue == other.otherOptionValue
    }

    /**
     * The hash leaves otherOptionValue out but stays consistent with equals, because equal answers
     * have equal lists; answers that differ only in that text share a hash.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + answers.hashCode()
}
