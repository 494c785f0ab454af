/*
 * Holds a survey mapped from JSON keys through Gson, with its questions, submission counts and
 * whether the user has completed it, and reports whether its close date has passed.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * userType is the only property with no default, so building one in code must supply it.
 */
data class Survey(
    @SerializedName("close_date")
    val closeDate: Date? = null,
    @SerializedName("user_type")
    val userType: SurveyUserType,
    @SerializedName("results_public")
    val resultsPublic: Boolean = false,
    @SerializedName("question_count")
    val questionCount: Int = 0,
    @SerializedName("questions")
    var questions: MutableList<SurveyQuestion> = arrayListOf(),
    @SerializedName("has_completed")
    val hasCompleted: Boolean = false,
    @SerializedName("submission_count")
    val submissionCount: Int = 0,
    @SerializedName("latest_submissions")
    val latestSubmissions: MutableList<SurveySubmission> = arrayListOf()
) : Serializable {
    /**
     * Checked against the clock on every read, so it turns true once closeDate passes; a null
     * closeDate gives false.
     */
    val isClosed: Boolean get() = closeDate?.let { Date().after(it) } ?: false
}
