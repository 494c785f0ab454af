/*
 * Pairs a custom field definition with its value, which is always held as a string.
 */
package com.ixretec.ixretec.api.model

data class CustomFieldEntry(
    val definition: CustomFieldDefinition,
    val value: String
)
