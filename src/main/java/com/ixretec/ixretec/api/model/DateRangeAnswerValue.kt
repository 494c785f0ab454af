package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import od.c_2

data class DateRangeAnswerValue(
    @c_2("start_date")
    val startDate: Date,
    @c_2("end_date")
    val endDate: Date
) : Serializable {

}
