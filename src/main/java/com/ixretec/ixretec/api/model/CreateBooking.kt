package com.ixretec.ixretec.api.model

import od.c_2

data class CreateBooking(
        val submission: SurveySubmissionRequest,
        @c_2(value = "start_period") val startPeriodKey: String,
        @c_2(value = "end_period") val endPeriodKey: String
)
