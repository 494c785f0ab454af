/*
 * Holds the start and end dates of one range answer, mapped by Gson to snake_case JSON keys.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class DateRangeAnswerValue(
    @SerializedName("start_date")
    val startDate: Date,
    @SerializedName("end_date")
    val endDate: Date
) : Serializable {

}
