/*
 * Holds a survey answer carrying a single date-time value, with the answer type defaulting to the
 * date-time kind. Equality and hashing extend the superclass with that value.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.model.SurveyAnswer.AnswerTypeEnum
import com.ixretec.ixretec.api.model.SurveyAnswer.AnswerTypeEnum.DATE_TIME_ANSWER

import java.util.Date

import com.google.gson.annotations.SerializedName

class DateTimeAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: AnswerTypeEnum = DATE_TIME_ANSWER,
    @SerializedName("answer")
    var answer: Date? = null
) : SurveyAnswer(id = id, questionType = questionType, questionId = questionId, submissionId = submissionId, answerType = answerType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check uses is, and the superclass fields must match before the dates are
        // compared.
        if (other !is DateTimeAnswer) return false
        if (!super.equals(other)) return false

        return answer == other.answer
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Computes 31 times the superclass hash plus the date's hash, or plus 0 when no date is
        // set.
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }
}
