/*
 * Turnover service config mapped by Gson from snake_case keys; turnoverReportersMyCompany is the
 * only property declared non-null, so contact, reporters and schemes may be absent.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class TurnoverConfig(
    @SerializedName("service_config_type") val configType: String,
    val contact: Contact?,
    @SerializedName("turnover_reporters") val turnoverReporters: QuickList?,
    @SerializedName("turnover_reporters_my_company") val turnoverReportersMyCompany: QuickList,
    @SerializedName("turnover_schemes") val turnoverSchemes: List<TurnoverScheme>?
) : ServiceConfig()
