package com.ixretec.ixretec.api.model

import java.io.Serializable

import od.c_2

data class Device(
    val device: String,
    @c_2("app_id")
    val appId: String?,
    @c_2("device_name")
    val deviceName: String?
) : Serializable
