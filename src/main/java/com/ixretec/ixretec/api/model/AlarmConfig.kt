/*
 * Alarm service settings, a ServiceConfig subtype read by Gson from snake_case JSON keys.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class AlarmConfig(
    @SerializedName("service_config_type") val configType: String,
    @SerializedName("can_configure_recipients") val canConfigureRecipients: Boolean,
): ServiceConfig()
