/*
 * Holds one revision record: its time, read from JSON key revision_time, plus its account and
 * company.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Revision(
        @SerializedName("revision_time")
        val revisionTime: Date,
        val account: Account,
        val company: Company
)
