package com.ixretec.ixretec.api.model

import od.SerializedName

data class RequestFormsConfig(
    @SerializedName("service_config_type")
    val configType: String,
    @SerializedName("description")
    val noteGeneral: String?
) : ServiceConfig()
