/*
 * Signup lifecycle states. Each state carries the same wire string twice: in SerializedName for
 * Gson and in value for code.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class SignupRequestStatus (val value: String) {

    @SerializedName("awaiting_email_confirm")
    AWAITING_EMAIL_CONFIRM("awaiting_email_confirm"),

    @SerializedName("awaiting_request_accept")
    AWAITING_REQUEST_ACCEPT("awaiting_request_accept"),

    @SerializedName("signup_completed")
    SIGNUP_COMPLETED("signup_completed"),

    @SerializedName("signup_rejected")
    SIGNUP_REJECTED("signup_rejected"),

    @SerializedName("signup_canceled")
    SIGNUP_CANCELED("signup_canceled");

    /**
     * Returning value makes string templates yield the wire form, for example "signup_completed",
     * instead of the constant name.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Scans all constants for an exact, case-sensitive match. Unknown text such as "Completed"
         * returns null instead of throwing as valueOf would.
         */
        fun fromValue(text: String): SignupRequestStatus? {
            for (status in SignupRequestStatus.values()) {
                if (status.value == text) {
                    return status
                }
            }
            return null
        }
    }

}
