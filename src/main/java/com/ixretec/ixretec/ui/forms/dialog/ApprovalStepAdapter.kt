/*
 * Shows workflow approval steps as RecyclerView rows. The adapter inflates one ApprovalStepBinding
 * per row and passes each item to its view holder. The holder renders the step name from HTML and
 * sets a state text from the step's status. When the step has approvals, that text is replaced by
 * one approver line per approval. The status icon's enabled and selected flags together encode the
 * outcome.
 */
package com.ixretec.ixretec.ui.forms.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ApprovalStepBinding
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.ApprovalStepStatus
import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import dates.DateFormats

class ApprovalStepAdapter(context: Context) :
    BaseListAdapter<WorkflowSubjectApprovalStep, ApprovalStepAdapter.ApprovalStepViewHolder>(context) {

    override fun onBindViewHolder(holder: ApprovalStepViewHolder, position: Int) {
        // A null item leaves the holder as it was, so a recycled row keeps its earlier content.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ApprovalStepViewHolder(
            ApprovalStepBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    class ApprovalStepViewHolder(private val binding: ApprovalStepBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(step: WorkflowSubjectApprovalStep) {
            binding.apply {
                approvalStepName.text = HtmlUtils.fromHtml(step.name)
                // A new formatter is built on each bind and is used only for the approval times
                // below.
                val dateFmt = DateFormats.forPattern("dd-MM-yyyy HH:mm")

                // Only PENDING and DECLINED get a text here; any other status leaves the view's
                // current text.
                if (step.status == ApprovalStepStatus.PENDING)
                    approvalStepState.text = itemView.context.getString(R.string.approval_status_pending)
                else if (step.status == ApprovalStepStatus.DECLINED)
                    approvalStepState.text = itemView.context.getString(R.string.approval_status_declined)


                if (step.approvals.isNotEmpty()) {
                    // Each approval adds a formatted line ending in a break tag, so two approvals
                    // render as two lines once parsed as HTML.
                    var approvers = ""
                    for (approval in step.approvals) {
                        approvers += itemView.context.getString(
                            R.string.approved_by_user_on,
                            approval.assignee.account.name + " | " + approval.assignee.company.name,
                            dateFmt.format(approval.approvalTime)
                        ) + "<br />"
                    }
                    // This replaces any status text set above, so approvals take precedence over
                    // the status label.
                    approvalStepState.text = HtmlUtils.fromHtml(approvers)
                }
                statusIcon.run {
                    // Branch order matters: APPROVED is checked before isPartiallyApproved, and
                    // partial approval before PENDING. The result is enabled plus selected for
                    // approved, selected only for partial, neither for pending, and enabled only
                    // for declined. A step matching no branch keeps the icon's previous flags.
                    when {
                        step.status == ApprovalStepStatus.APPROVED -> {
                            isEnabled = true
                            isSelected = true
                        }
                        step.isPartiallyApproved -> {
                            isEnabled = false
                            isSelected = true
                        }
                        step.status == ApprovalStepStatus.PENDING -> {
                            isEnabled = false
                            isSelected = false
                        }
                        step.status == ApprovalStepStatus.DECLINED -> {
                            isEnabled = true
                            isSelected = false
                        }
                    }
                }
            }
        }
    }
}
