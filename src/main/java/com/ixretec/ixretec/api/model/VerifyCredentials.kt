/*
 * An email and a password held together as one request value.
 */
package com.ixretec.ixretec.api.model

data class VerifyCredentials(
    val email: String,
    val password: String
)
