/*
 * Describes a custom field: its identifier, name, optional description and value type.
 */
package com.ixretec.ixretec.api.model

data class CustomFieldDefinition(
    val id: String,
    val name: String,
    val description: String?,
    val type: CustomFieldType
)
