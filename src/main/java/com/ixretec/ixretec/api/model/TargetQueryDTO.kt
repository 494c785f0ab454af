/*
 * Transfer form of TargetQuery; Gson reads and writes limitBy under the JSON key limit_by.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class TargetQueryDTO(
    val include: List<QuerySelectionDTO>,
    val exclude: List<QuerySelectionDTO>,
    @SerializedName("limit_by") val limitBy: String? = null
)
