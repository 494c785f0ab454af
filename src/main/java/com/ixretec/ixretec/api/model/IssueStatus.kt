/*
 * Lists four issue states, each tied to one lowercase string that Gson uses and that fromValue
 * looks up.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class IssueStatus(val value: String) {
    @SerializedName("open")
    OPEN("open"),
    @SerializedName("inprogress")
    IN_PROGRESS("inprogress"),
    @SerializedName("resolved")
    RESOLVED("resolved"),
    @SerializedName("closed")
    CLOSED("closed");

    /**
     * Returns the lowercase string, so a string template prints inprogress rather than
     * IN_PROGRESS.
     */
    override fun toString(): String {
        return value
    }


    companion object {
        /**
         * Convert the provided [text] to a [IssueStatus]
         * or null if it does not exist.
         */
        fun fromValue(text: String): IssueStatus? {
            // Scans every constant and compares exactly, so "Open" or an unknown value yields
            // null.
            for (b in IssueStatus.values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null
        }
    }
}
