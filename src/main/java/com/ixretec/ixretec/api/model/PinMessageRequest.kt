/*
 * Serializable request body that carries a single id string.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class PinMessageRequest(val id: String) : Serializable
