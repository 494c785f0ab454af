/*
 * Holds one survey answer as a Gson-mapped data class with a required id and nullable fields that
 * default to null, so absent values stay null; open and single answers share the JSON key
 * "answer", while multi, rating and upload answers share "answers".
 */
package com.ixretec.ixretec.db

import androidx.annotation.Keep

import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.RowAnswer
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestionType

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which Gson
 * reaches by reflection.
 */
@Keep
data class CompleteSurveyAnswer(
    @SerializedName("id")
    var id: String,
    @SerializedName("question_type")
    var questionType: SurveyQuestionType? = null,
    @SerializedName("answer_type")
    var answerType: SurveyAnswer.AnswerTypeEnum? = null,
    @SerializedName("question_id")
    var questionId: String? = null,
    @SerializedName("submission_id")
    var submissionId: String? = null,
    @SerializedName("answer")
    var open_answer: String? = null,
    @SerializedName("answers")
    var multi_answer: List<Int>? = null,
    @SerializedName("answers")
    var rating_answer: List<RowAnswer>? = null,
    @SerializedName("answer")
    var single_answer: Int? = null,
    @SerializedName("answers")
    var upload_answer: List<File>? = null,
    @SerializedName("other_option_value")
    var other_answer: String? = null
)
