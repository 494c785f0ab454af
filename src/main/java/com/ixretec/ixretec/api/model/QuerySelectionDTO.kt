package com.ixretec.ixretec.api.model

import serialization.JsonKey

data class QuerySelectionDTO (
    @JsonKey("category_id")
    val categoryId: String,
    val selected: List<String>
)
