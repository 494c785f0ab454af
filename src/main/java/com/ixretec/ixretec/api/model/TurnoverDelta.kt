/*
 * Pairs a raw turnover change with its preformatted display text.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TurnoverDelta(
    @SerializedName("raw_value") val rawValue: Double,
    @SerializedName("formatted_value") val formattedValue: String
) : Serializable {
    /**
     * A rawValue of zero makes both isNegative and isPositive false.
     */
    val isNegative: Boolean
        get() = rawValue < 0

    val isPositive: Boolean
        get() = rawValue > 0
}
