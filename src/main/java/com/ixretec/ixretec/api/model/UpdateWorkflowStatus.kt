package com.ixretec.ixretec.api.model

/**
 * A workflow transition to apply to a request submission, with an optional note.
 */
data class UpdateWorkflowStatus(
    val transition: String,
    val note: String?
)
