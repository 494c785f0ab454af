/*
 * Defines a survey question that asks for a date range, with an option to include the time of day.
 * It checks answers against the question, returning a string resource id for the error or null
 * when the answer is valid.
 */
package com.ixretec.ixretec.api.model

import com.chainelsbv.ixretec.cmu.R

import com.google.gson.annotations.SerializedName

class DateRangeQuestion(
    id: String? = null,
    questionType: SurveyQuestionType,
    question: String,
    explanation: String? = null,
    typeExplanation: String? = null,
    isRequired: Boolean = true,
    @SerializedName("include_time")
    val includeTime: Boolean
) : SurveyQuestion(id = id, questionType = questionType, question = question, explanation = explanation, typeExplanation = typeExplanation, isRequired = isRequired) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, then defers entirely to the superclass fields, as
        // hashCode does.
        if (other == null || DateRangeQuestion::class.java != other::class.java) return false
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Returns a day-first pattern, with 24-hour hours and minutes appended when includeTime is
     * set.
     */
    fun getDateFormat(): String {
        return if(includeTime){
            "dd-MM-yyyy HH:mm"
        }else {
            "dd-MM-yyyy"
        }
    }

    fun validate(answer: DateRangeAnswer): Int? {
        // Optional questions pass without inspecting the answer, even when the range is reversed.
        if(!isRequired){
            return null
        }
        if(answer.answer == null){
            return R.string.error_required_field
        }
        // Equal start and end dates pass; only an end before the start fails.
        if(answer.answer!!.endDate < answer.answer!!.startDate){
            return R.string.error_invalid_date
        }
        return null
    }
}
