/*
 * ServiceConfig subtype whose optional general note is read from JSON key "description".
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class RequestFormsConfig(
    @SerializedName("service_config_type")
    val configType: String,
    @SerializedName("description")
    val noteGeneral: String?
) : ServiceConfig()
