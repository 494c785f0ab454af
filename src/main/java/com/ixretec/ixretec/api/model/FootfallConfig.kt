/*
 * Describes a footfall service configuration parsed by Gson, extending ServiceConfig with provider
 * details, description, zones and intervals.
 */
package com.ixretec.ixretec.api.model

import java.util.Date

import com.google.gson.annotations.SerializedName

data class FootfallConfig(
        @SerializedName("service_config_type")
        val configType: String,
        @SerializedName("provider_name")
        val providerName: String,
        @SerializedName("provider_logo")
        val providerLogo: File,
        val description: String,
        @SerializedName("last_sync_time")
        val lastSyncTime: Date?,
        val zones: List<Zone>,
        val intervals: List<Interval>
) : ServiceConfig()
