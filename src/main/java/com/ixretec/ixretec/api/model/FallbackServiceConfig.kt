/*
 * A ServiceConfig subtype that records only the raw service_config_type string.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class FallbackServiceConfig(
        @SerializedName("service_config_type")
        val configType: String
) : ServiceConfig()
