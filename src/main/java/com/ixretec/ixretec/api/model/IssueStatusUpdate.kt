/*
 * Wraps one IssueStatus in a Serializable data class.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class IssueStatusUpdate(
        val status: IssueStatus
) : Serializable
