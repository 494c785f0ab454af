/*
 * Holds changes against the previous period and last year's period as TurnoverDelta values; either
 * may be null.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FootfallDeltas(
    @SerializedName("delta_previous_period")
    val previousPeriod: TurnoverDelta?,
    @SerializedName("delta_last_year_period")
    val lastYearPeriod: TurnoverDelta?
) : Serializable
