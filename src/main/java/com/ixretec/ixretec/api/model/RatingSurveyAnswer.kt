/*
 * Survey answer for rating questions that adds a list of row answers to the base SurveyAnswer
 * fields and defaults its answer type to RATINGSURVEYANSWER.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

class RatingSurveyAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: SurveyAnswer.AnswerTypeEnum = SurveyAnswer.AnswerTypeEnum.RATINGSURVEYANSWER,
    @SerializedName("answers")
    var answers: List<RowAnswer> = mutableListOf()
) : SurveyAnswer(
    id,
    questionType,
    questionId,
    submissionId,
    answerType
) {
    /**
     * Equal only when SurveyAnswer.equals holds and both lists have equal rows in the same order;
     * hashCode mixes in the same list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingSurveyAnswer) return false
        if (!super.equals(other)) return false

        other as RatingSurveyAnswer

        return answers == other.answers
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }
}
