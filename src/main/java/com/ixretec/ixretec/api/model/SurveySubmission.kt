/*
 * Represents one stored survey submission with its creation time, message id, company and account,
 * plus the answers attached to it.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class SurveySubmission(
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("company")
    val company: Company,
    @SerializedName("account")
    val account: Account,
) : Serializable {

    /**
     * This is not a constructor parameter, so it starts empty, is filled in place, and is left out
     * of copy and the componentN functions.
     */
    @SerializedName("answers")
    val answers = mutableListOf<SurveyAnswer>()

    /**
     * Compares only the five constructor fields and delegates company and account to their own
     * equals, so submissions that differ only in answers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveySubmission) return false

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (messageId != other.messageId) return false
        if (company != other.company) return false
        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + account.hashCode()
        return result
    }

    override fun toString(): String {
        return "SurveySubmission(id=$id, createdAt=$createdAt, messageId=$messageId, company=$company, account=$account)"
    }
}
