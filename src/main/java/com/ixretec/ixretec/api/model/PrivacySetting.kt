package com.ixretec.ixretec.api.model

import java.io.Serializable

import serialization.JsonKey

data class PrivacySetting (
    val field: String,
    @JsonKey("is_hidden")
    val isHidden: Boolean
) : Serializable
