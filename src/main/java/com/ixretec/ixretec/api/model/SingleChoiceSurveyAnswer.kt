/*
 * Models the answer to a single-choice survey question: the chosen value in answer and the
 * free-text option's text in otherOptionValue. Gson maps both from snake_case keys.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

class SingleChoiceSurveyAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: SurveyAnswer.AnswerTypeEnum = SurveyAnswer.AnswerTypeEnum.SINGLECHOICESURVEYANSWER,
    @SerializedName("answer")
    var answer: Int? = null,
    @SerializedName("other_option_value")
    var otherOptionValue: String? = null
) : SurveyAnswer(id, questionType, questionId, submissionId, answerType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleChoiceSurveyAnswer) return false
        // The parent's equals covers the inherited survey-answer fields before the choice-specific
        // ones are compared.
        if (!super.equals(other)) return false

        return answer == other.answer && otherOptionValue == other.otherOptionValue
    }

    override fun hashCode(): Int {
        // Only the parent hash and answer are mixed in. Equal objects still get equal hashes.
        var result = super.hashCode()
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }
}
