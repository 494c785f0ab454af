package com.ixretec.ixretec.api.model

import od.c_2

enum class LinkType(val value: String) {
    @c_2("web")
    WEB("web"),
    @c_2("phone")
    PHONE("phone"),
    @c_2("mail")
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
