/*
 * Gson request body that sends an email with reset_type set to "request".
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class PasswordForgetRequest(val email: String) {

    @SerializedName("reset_type")
    private val resetType = "request"
}
