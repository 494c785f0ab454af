/*
 * The current selection: date text, an optional duration, optional start and end period keys
 * mapped from snake_case, and the selected periods.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BookingSlotSelectionSelected(
    val date: String,
    val duration: String?,
    @SerializedName("start_period")
    val startPeriodKey: String?,
    @SerializedName("end_period")
    val endPeriodKey: String?,
    @SerializedName("selected_periods")
    val selectedPeriods: List<TurnoverPeriod>
) : Serializable
