package com.ixretec.ixretec.api.model

import od.c_2

enum class IssueStatus(val value: String) {
    @c_2("open")
    OPEN("open"),
    @c_2("inprogress")
    IN_PROGRESS("inprogress"),
    @c_2("resolved")
    RESOLVED("resolved"),
    @c_2("closed")
    CLOSED("closed");

    override fun toString(): String {
        return value
    }


    companion object {
        /**
         * Convert the provided [text] to a [IssueStatus]
         * or null if it does not exist.
         */
        fun fromValue(text: String): IssueStatus? {
            for (b in IssueStatus.values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null
        }
    }
}
