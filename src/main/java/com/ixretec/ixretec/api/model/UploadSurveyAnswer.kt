/*
 * A survey answer that lists the already uploaded files under "answers", alongside the local picks
 * that are still waiting to be uploaded.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.google.gson.annotations.SerializedName

class UploadSurveyAnswer(
    id: String? = null,
    questionType: SurveyQuestionType,
    questionId: String,
    submissionId: String? = null,
    answerType: SurveyAnswer.AnswerTypeEnum = SurveyAnswer.AnswerTypeEnum.UPLOADSURVEYANSWER,
    @SerializedName("answers")
    var answers: List<File> = mutableListOf()
) : SurveyAnswer(id, questionType, questionId, submissionId, answerType) {

    /** The picked files that are still to be uploaded; not sent. */
    @Transient
    var filesToUpload: List<AttachmentItem> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadSurveyAnswer) return false
        if (!super.equals(other)) return false
        // Pending picks count toward equality even though Gson skips them, so two answers with the
        // same uploaded files but different picks are not equal.
        return answers == other.answers && filesToUpload == other.filesToUpload
    }

    /**
     * The hash uses only answers, which stays consistent with equals.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + answers.hashCode()
}
