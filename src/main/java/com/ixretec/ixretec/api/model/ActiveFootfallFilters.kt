package com.ixretec.ixretec.api.model

/**
 * Model that stores which filters the user has chosen.
 * No question marks, all values are required.
 */
data class ActiveFootfallFilters(
    val zone: String,
    val interval: String,
    val range: String
)
