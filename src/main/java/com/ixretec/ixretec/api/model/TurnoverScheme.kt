/*
 * A community's turnover scheme: its currency, reporting interval, status, fields and survey
 * questions. It can look up a field by id and map the enums from their API strings.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Currency

import com.google.gson.annotations.SerializedName

data class TurnoverScheme(
    val id: String,
    @SerializedName("community_id") val communityId: String?,
    val currency: Currency,
    val interval: Interval,
    val name: String,
    val policy: String?,
    val status: Status,
    @SerializedName("turnover_fields") val turnoverFields: List<TurnoverField>,
    @SerializedName("turnover_questions") val turnoverQuestions: List<SurveyQuestion>
) : Serializable {
    /**
     * Returns the first field with an equal id, or null when none has it.
     */
    fun getTurnoverField(id: String): TurnoverField? = turnoverFields.firstOrNull { it.id == id }


    enum class Interval(val value: String) {
        @SerializedName("weekly")
        WEEKLY("weekly"),
        @SerializedName("monthly")
        MONTHLY("monthly"),
        @SerializedName("quarterly")
        QUARTERLY("quarterly"),
        @SerializedName("yearly")
        YEARLY("yearly");

        override fun toString(): String = value

        companion object {
            /**
             * An exact, case-sensitive match on value: "monthly" gives MONTHLY, and "Monthly"
             * gives null.
             */
            fun fromValue(text: String): Interval? = values().firstOrNull { it.value == text }
        }
    }

    /**
     * Because this enum is nested, Status inside this class means this enum, not the model
     * package's Status class.
     */
    enum class Status(val value: String) {
        @SerializedName("active")
        ACTIVE("active"),
        @SerializedName("inactive")
        INACTIVE("inactive");

        override fun toString(): String = value

        companion object {
            fun fromValue(text: String): Status? = values().firstOrNull { it.value == text }
        }
    }
}
