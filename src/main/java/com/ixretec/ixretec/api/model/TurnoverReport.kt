/*
 * Models a turnover report as a serializable data class, with Gson annotations naming its JSON
 * fields and a status enum that converts to and from wire strings. It implements ContentComparable
 * by matching on id and on full data-class equality, and offers lookups for a question's delta and
 * whether the deadline has passed.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class TurnoverReport(

    val scheme: TurnoverScheme,
    val deadline: Date,
    val period: TurnoverPeriod,
    val company: Company,

    val status: Status = Status.OPEN,

    val id: String? = null,
    val account: Account? = null,
    @SerializedName("filled_in_by_company") val filledInByCompany: Company? = null,
    @SerializedName("filled_in_by_account") val filledInByAccount: Account? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("last_edit") val lastEdit: Date? = null,
    @SerializedName("turnover_field_answers") val turnoverFieldAnswers: List<MoneyAnswer>? = null,
    @SerializedName("turnover_question_answers") val turnoverQuestionAnswers: List<SurveyAnswer>? = null,
    @SerializedName("turnover_deltas") val turnoverDeltas: List<TurnoverDeltas>? = null,
    @SerializedName("revisions") val revisions: List<Revision>? = null,


    ) : Serializable,
    ContentComparable {

    /**
     * Copied from company.id once, at construction; as a body property it is left out of equals
     * and copy.
     */
    var companyId: String = company.id



    enum class Status(val value: String) {

        @SerializedName("filled_in")
        FILLED_IN("filled_in"),
        @SerializedName("open")
        OPEN("open"),
        @SerializedName("missed_deadline")
        MISSED_DEADLINE("missed_deadline");

        override fun toString(): String {
            return this.value
        }

        companion object {
            /**
             * Linear scan over the constants, so "open" gives OPEN, while unknown text such as
             * "closed" gives null.
             */
            fun fromValue(text: String): Status? {
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

    override fun areContentsEqual(o: ContentComparable?): Boolean {
        // Data-class equality compares constructor properties only, so companyId is ignored.
        return o == this
    }

    override fun areIdsEqual(o: ContentComparable?): Boolean {
        // Two reports with null ids count as equal here.
        return o is TurnoverReport && id == o.id
    }

    fun deltaOfQuestion(questionId: String): TurnoverDeltas? {
        // Returns the first match, or null when the list is null or nothing matches.
        return turnoverDeltas?.firstOrNull { it.turnoverFieldId == questionId }
    }

    val isDeadlinePassed: Boolean get() {
        // Reads the clock on each access and needs strictly later, so at the exact deadline it is
        // false.
        return Date().compareTo(deadline) > 0
    }

}
