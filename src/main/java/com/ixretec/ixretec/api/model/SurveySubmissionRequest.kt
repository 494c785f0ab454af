/*
 * Wraps the answers sent in a survey submission request body under the JSON key answers.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class SurveySubmissionRequest(
    @SerializedName("answers")
    val answers: List<SurveyAnswer>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveySubmissionRequest) return false

        // List equality checks the size and then each element in order, using SurveyAnswer.equals.
        if (answers != other.answers) return false

        return true
    }

    override fun hashCode(): Int {
        return answers.hashCode()
    }

    override fun toString(): String {
        return "SurveySubmissionRequest(answers=$answers)"
    }
}
