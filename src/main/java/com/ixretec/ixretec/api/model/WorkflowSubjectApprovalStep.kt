/*
 * Describes an approval step with its assignees and approvals, comparing identity by id and
 * content by data-class equality.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable

data class WorkflowSubjectApprovalStep(
    val id: Int,
    val name: String,
    val status: ApprovalStepStatus,
    val assignees: List<Assignee>,
    val approvals: List<WorkflowApproval>
) : Serializable, ContentComparable {
    override fun areContentsEqual(o: ContentComparable) =
        o == this

    override fun areIdsEqual(o: ContentComparable) =
        o is WorkflowSubjectApprovalStep && o.id == id

    /**
     * True when at least one approval exists while the step is still PENDING.
     */
    val isPartiallyApproved: Boolean
        get() =
            approvals.isNotEmpty() && status == ApprovalStepStatus.PENDING
}
