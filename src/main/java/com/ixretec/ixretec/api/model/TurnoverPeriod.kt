/*
 * Holds a turnover reporting period's date range and display names, and tells whether a date falls
 * within it.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class TurnoverPeriod(
    val id: String,
    @SerializedName("start_date") val startDate: Date,
    @SerializedName("end_date") val endDate: Date,
    @SerializedName("name_long") val nameLong: String,
    @SerializedName("name_medium") val nameMedium: String,
    @SerializedName("name_short") val nameShort: String,
    @SerializedName("name_chart_short") val chartNameShort: String?,
    @SerializedName("name_chart_long") val chartNameLong: String?
) : Serializable {
    /**
     * Both ends are inclusive, so a date equal to endDate still counts, and the default date is
     * the time of the call.
     */
    fun isOngoing(date: Date = Date()): Boolean = date in startDate..endDate
}
