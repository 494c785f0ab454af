/*
 * Carries one chat message's text under JSON key message, and can be passed as Serializable.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendChatMessage(@SerializedName("message") val message: String): Serializable
