package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * Issue location kinds, each tied to its lowercase JSON string.
 */
enum class IssueLocationType(val value: String) {

    @SerializedName("company")
    COMPANY("company"),

    @SerializedName("gps")
    GPS("gps"),

    @SerializedName("other")
    OTHER("other"),

    @SerializedName("none")
    NONE("none");

    companion object {
        /**
         * Returns null for unmatched text; matching is case-sensitive, so "GPS" yields null.
         */
        fun fromValue(text: String) = values().find { it.value == text }
    }

    override fun toString(): String = value
}
