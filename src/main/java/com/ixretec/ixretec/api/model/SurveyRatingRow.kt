/*
 * Pairs a rating row id with its text label, comparing and hashing both fields.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class SurveyRatingRow(
    val id: Int,
    val value: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyRatingRow) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // The label's String hash is added after id times 31, so equal rows always hash alike.
        var result = id
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString() = "SurveyRatingRow(id=$id, value=$value)"

}
