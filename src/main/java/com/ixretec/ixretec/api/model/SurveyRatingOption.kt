/*
 * Pairs a rating option id with its integer value, comparing and hashing both.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class SurveyRatingOption(
    val id: Int,
    val value: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyRatingOption) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // For id 2 and value 5 the hash is 31 * 2 + 5 = 67.
        var result = id
        result = 31 * result + value
        return result
    }

    override fun toString() = "SurveyRatingOption(id=$id, value=$value)"

}
