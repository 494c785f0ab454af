/*
 * Holds include and exclude selections plus an optional limit_by value, and converts them to a
 * TargetQueryDTO.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class TargetQuery(
    val include: List<QuerySelection>,
    val exclude: List<QuerySelection>,
    @SerializedName("limit_by") val limitBy: String? = null
) {

    /**
     * Converts each selection through its own toDTO, keeping list order; limitBy is copied
     * unchanged.
     */
    fun toDTO(): TargetQueryDTO {
        return TargetQueryDTO(
            include = include.map { it.toDTO() },
            exclude = exclude.map { it.toDTO() },
            limitBy = limitBy
        )
    }

}
