/*
 * The outcome of a signup check, read from the API strings "ok", "account_exists" and
 * "request_exists".
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class SignupValidationResultType {
    @SerializedName("ok")
    OK,
    @SerializedName("account_exists")
    ACCOUNT_EXISTS,
    @SerializedName("request_exists")
    REQUEST_EXISTS
}
