package com.ixretec.ixretec.api.model

import serialization.JsonKey

data class PasswordResetRequest(val token: String,
                                @JsonKey("account_id")
                                val accountId: String,
                                @JsonKey("password_new")
                                val newPassword: String) {

    @JsonKey("reset_type")
    private val resetType = "reset"
}
