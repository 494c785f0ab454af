/*
 * Holds one chart point: a period's footfall count, the prior-year period and its count, which may
 * be null, plus deltas.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FootfallData(
    val period: TurnoverPeriod,
    @SerializedName("period_previous_year")
    val periodPreviousYear: TurnoverPeriod,
    val value: Int,
    @SerializedName("value_previous_year")
    val valuePreviousYear: Int?,
    val deltas: FootfallDeltas
) : Serializable
