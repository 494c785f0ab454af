package com.ixretec.ixretec.api.model

import serialization.JsonKey

data class PasswordForgetRequest(val email: String) {

    @JsonKey("reset_type")
    private val resetType = "request"
}
