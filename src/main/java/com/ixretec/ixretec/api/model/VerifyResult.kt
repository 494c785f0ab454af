/*
 * Wraps a single boolean result as one response value.
 */
package com.ixretec.ixretec.api.model

data class VerifyResult(
    val result: Boolean
)
