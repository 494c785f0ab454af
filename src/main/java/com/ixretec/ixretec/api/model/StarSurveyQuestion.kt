/*
 * Describes a survey rating question made of rows, each rated with integer options, and checks an
 * answer against it. validate returns a string resource id on error, or null on success.
 */
package com.ixretec.ixretec.api.model

import com.chainelsbv.ixretec.cmu.R
import com.google.gson.annotations.SerializedName

class StarSurveyQuestion(
    id: String?,
    questionType: SurveyQuestionType,
    question: String,
    explanation: String?,
    typeExplanation: String?,
    isRequired: Boolean = true,
    var options: MutableList<Int>,
    @SerializedName("option_objects")
    var optionObjects: MutableList<SurveyRatingOption> = arrayListOf(),
    @SerializedName("rows")
    var rows: MutableList<String>,
    @SerializedName("row_objects")
    var rowObjects: MutableList<SurveyRatingRow> = arrayListOf()
) : SurveyQuestion(id, questionType, question, explanation, typeExplanation, isRequired) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StarSurveyQuestion) return false
        if (!super.equals(other)) return false

        if (options != other.options) return false
        // Only options and rows are compared beyond the parent, so optionObjects and rowObjects
        // don't affect equality.
        if (rows != other.rows) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + rows.hashCode()
        return result
    }

    fun validate(answer: RatingSurveyAnswer): Int? {
        if (isRequired) {
            // The number of answers above zero must reach rowObjects.size. For example, with 3
            // rows and answers 4, 0, 5, only 2 count, so a required question fails.
            if (answer.answers.filter { it.answer > 0 }.size < rowObjects.size) {
                return R.string.error_required_field
            }
        }
        return null
    }

}
