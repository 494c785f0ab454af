/*
 * Wire form of a selection: category_id plus a list of target ids.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class QuerySelectionDTO (
    @SerializedName("category_id")
    val categoryId: String,
    val selected: List<String>
)
