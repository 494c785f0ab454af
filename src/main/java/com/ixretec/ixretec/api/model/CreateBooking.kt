/*
 * Booking request pairing a survey submission with start and end period keys, sent as start_period
 * and end_period.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class CreateBooking(
        val submission: SurveySubmissionRequest,
        @SerializedName(value = "start_period") val startPeriodKey: String,
        @SerializedName(value = "end_period") val endPeriodKey: String
)
