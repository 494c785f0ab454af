/*
 * A file-upload survey question whose flags say whether only images are accepted and whether
 * several files are allowed; it checks an answer against the required rule.
 */
package com.ixretec.ixretec.api.model

import com.chainelsbv.ixretec.cmu.R
import com.google.gson.annotations.SerializedName

class UploadSurveyQuestion(
    id: String? = null,
    questionType: SurveyQuestionType,
    question: String,
    explanation: String? = null,
    typeExplanation: String? = null,
    isRequired: Boolean = true,
    @SerializedName("images_only")
    val isImagesOnly: Boolean = false,
    @SerializedName("allow_multiple")
    val isAllowMultiple: Boolean = true
) : SurveyQuestion(id, questionType, question, explanation, typeExplanation, isRequired) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadSurveyQuestion) return false
        if (!super.equals(other)) return false
        return isImagesOnly == other.isImagesOnly && isAllowMultiple == other.isAllowMultiple
    }

    /**
     * isAllowMultiple is left out of the hash, and equal questions still hash alike.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + isImagesOnly.hashCode()

    fun validate(answer: UploadSurveyAnswer?): Int? {
        // Both uploaded and pending files count, so a picked file that is not yet uploaded already
        // satisfies a required question; optional questions always pass.
        if (isRequired && (answer == null || (answer.answers.isEmpty() && answer.filesToUpload.isEmpty()))) {
            return R.string.error_required_field
        }
        return null
    }
}
