/*
 * Holds one selectable survey choice, with equality and hashing over both id and value.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class SurveyOption(
    val id: Int,
    val value: String
) : Serializable {

    /**
     * True only for the reserved id 9999; the value text plays no part.
     */
    val isOtherOption: Boolean
        get() = id == OTHER_OPTION_ID

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyOption) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString() = "SurveyOption(id=$id, value=$value)"

    companion object {
        /**
         * Any option built with this id counts as the other option.
         */
        const val OTHER_OPTION_ID = 9999
    }
}
