/*
 * Holds a signup check outcome: pass flag, result code, optional message.
 */
package com.ixretec.ixretec.api.model

data class SignupValidationResult(
    val result: Boolean,
    val code: SignupValidationResultType,
    val message: String?
)
