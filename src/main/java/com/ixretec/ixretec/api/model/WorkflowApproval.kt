/*
 * Records one approval's time and assignee, Serializable so a WorkflowSubjectApprovalStep holding
 * it stays serializable.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class WorkflowApproval(
    @SerializedName("approval_time")
    val approvalTime: Date,
    val assignee: Assignee
) : Serializable
