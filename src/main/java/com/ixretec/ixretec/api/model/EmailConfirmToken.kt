/*
 * Wraps a single token string for email confirmation.
 */
package com.ixretec.ixretec.api.model

data class EmailConfirmToken(
        val token: String
)
