package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class LinkType(val value: String) {
    @SerializedName("web")
    WEB("web"),
    @SerializedName("phone")
    PHONE("phone"),
    @SerializedName("mail")
    MAIL("mail");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Convert the provided [text] to a [LinkType]
         * or null if it does not exist.
         */
        fun fromValue(text: String): LinkType? {
            for (b in LinkType.values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null
        }
    }
}
