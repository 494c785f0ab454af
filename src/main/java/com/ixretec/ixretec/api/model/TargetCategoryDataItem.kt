/*
 * Holds a target category's id and name, plus an optional File.
 */
package com.ixretec.ixretec.api.model

data class TargetCategoryDataItem(
    val id: String,
    val name: String,
    val image: File?
)
