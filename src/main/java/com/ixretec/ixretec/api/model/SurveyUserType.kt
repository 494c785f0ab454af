/*
 * Names the two survey user types with their lowercase wire strings.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class SurveyUserType(val value: String) {
    @SerializedName("company")
    COMPANY("company"),

    @SerializedName("account")
    ACCOUNT("account");

    override fun toString() = value

    companion object {
        /**
         * Does an exact, case-sensitive match over all constants: "company" gives COMPANY, while
         * "Company" gives null.
         */
        fun fromValue(text: String): SurveyUserType? {
            for (status in values()) {
                if (status.value == text) return status
            }
            return null
        }
    }
}
