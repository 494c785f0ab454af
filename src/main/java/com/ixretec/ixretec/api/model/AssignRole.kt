/*
 * Holds only the id of the role being assigned.
 */
package com.ixretec.ixretec.api.model

data class AssignRole(
    val id: String,
)
