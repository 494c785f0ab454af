/*
 * Holds a Gson-parsed footfall chart: its active filters, its range filters and per-period data
 * points, and is Serializable.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FootfallChart(
    @SerializedName("active_filters")
    val activeFilters: ActiveFootfallFilters,
    @SerializedName("range_filters")
    val rangeFilters: List<RangeFilter>,
    val data: List<FootfallData>
) : Serializable
