/*
 * Holds a survey answer whose value is a start and end date pair, with the answer type defaulting
 * to the date-range kind. Equality and hashing extend the superclass with that pair.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.model.SurveyAnswer.AnswerTypeEnum
import com.ixretec.ixretec.api.model.SurveyAnswer.AnswerTypeEnum.DATE_RANGE_ANSWER

import com.google.gson.annotations.SerializedName

class DateRangeAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: AnswerTypeEnum = DATE_RANGE_ANSWER,
    @SerializedName("answer")
    var answer: DateRangeAnswerValue? = null
) : SurveyAnswer(id = id, questionType = questionType, questionId = questionId, submissionId = submissionId, answerType = answerType) {
    /**
     * Uses is, so a subclass instance can compare equal; the superclass fields must match before
     * the pairs are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRangeAnswer) return false
        if (!super.equals(other)) return false

        return answer == other.answer
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null pair counts as 0, which keeps the hash consistent with equals.
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }
}
