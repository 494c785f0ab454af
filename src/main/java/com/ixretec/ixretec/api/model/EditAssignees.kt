/*
 * Serializable wrapper around a nullable list of EditAssignee entries.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class EditAssignees(
    val assignees: List<EditAssignee>?
) : Serializable
