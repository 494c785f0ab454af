/*
 * Gson request body holding a token, account_id and password_new; reset_type "reset" sets it apart
 * from the forget request.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class PasswordResetRequest(val token: String,
                                @SerializedName("account_id")
                                val accountId: String,
                                @SerializedName("password_new")
                                val newPassword: String) {

    @SerializedName("reset_type")
    private val resetType = "reset"
}
