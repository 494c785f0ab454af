/*
 * Serializable holder for an optional list of files to attach.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class AddAttachments(
    val attachments: List<File>?
) : Serializable
