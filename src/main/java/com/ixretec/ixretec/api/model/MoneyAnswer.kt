/*
 * A survey answer that carries a money value under the "answer" key, with the answer type
 * defaulting to MONEYANSWER.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

class MoneyAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: SurveyAnswer.AnswerTypeEnum = SurveyAnswer.AnswerTypeEnum.MONEYANSWER,
    @SerializedName("answer")
    var answer: MoneyAnswerValue? = null
) : SurveyAnswer(id, questionType, questionId, submissionId, answerType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoneyAnswer) return false
        if (!super.equals(other)) return false
        // The values are compared by MoneyAnswerValue's data-class equals, so amount, currency,
        // formatted text and value all count.
        return answer == other.answer
    }

    override fun hashCode(): Int = 31 * super.hashCode() + (answer?.hashCode() ?: 0)
}
