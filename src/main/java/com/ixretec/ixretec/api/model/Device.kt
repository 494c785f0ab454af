/*
 * Identifies a device, with an optional app id and display name under snake_case JSON keys.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Device(
    val device: String,
    @SerializedName("app_id")
    val appId: String?,
    @SerializedName("device_name")
    val deviceName: String?
) : Serializable
