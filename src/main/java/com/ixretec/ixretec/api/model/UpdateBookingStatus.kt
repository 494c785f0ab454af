package com.ixretec.ixretec.api.model

/**
 * A new status for a booking, with an optional note.
 */
data class UpdateBookingStatus(
    val status: String,
    val note: String?
)
