/*
 * Request body that holds only the text content of a reply.
 */
package com.ixretec.ixretec.api.model

data class CreateReply(
        val content: String
)
