package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

import od.c_2

data class TurnoverReport(

    val scheme: TurnoverScheme,
    val deadline: Date,
    val period: TurnoverPeriod,
    val company: Company,

    val status: Status = Status.OPEN,

    val id: String? = null,
    val account: Account? = null,
    @c_2("filled_in_by_company") val filledInByCompany: Company? = null,
    @c_2("filled_in_by_account") val filledInByAccount: Account? = null,
    @c_2("created_at") val createdAt: Date? = null,
    @c_2("last_edit ") val lastEdit: Date? = null,
    @c_2("turnover_field_answers") val turnoverFieldAnswers: List<MoneyAnswer>? = null,
    @c_2("turnover_question_answers") val turnoverQuestionAnswers: List<SurveyAnswer>? = null,
    @c_2("turnover_deltas") val turnoverDeltas: List<TurnoverDeltas>? = null,
    @c_2("revisions") val revisions: List<Revision>? = null,


    ) : Serializable,
    ContentComparable {

    var companyId: String = company.id



    enum class Status(val value: String) {

        @c_2("filled_in")
        FILLED_IN("filled_in"),
        @c_2("open")
        OPEN("open"),
        @c_2("missed_deadline")
        MISSED_DEADLINE("missed_deadline");

        override fun toString(): String {
            return this.value
        }

        companion object {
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
        return o == this
    }

    override fun areIdsEqual(o: ContentComparable?): Boolean {
        return o is TurnoverReport && id == o.id
    }

    fun deltaOfQuestion(questionId: String): TurnoverDeltas? {
        return turnoverDeltas?.firstOrNull { it.turnoverFieldId == questionId }
    }

    fun isDeadlinePassed(): Boolean {
        return Date().compareTo(deadline) > 0
    }

}
