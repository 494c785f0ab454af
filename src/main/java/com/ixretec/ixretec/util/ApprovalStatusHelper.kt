/*
 * Maps each kind of status used in the app to a string resource and a theme colour attribute;
 * colours are resolved through resolveColor with the given context. Issue statuses of both kinds
 * only return text or a colour int. Booking and workflow statuses are painted directly onto a
 * TextView through paint. Many public functions are aliases of one shared mapping, so changing a
 * mapping changes every alias.
 */
package com.ixretec.ixretec.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.model.WorkflowStatus

/**
 * Label and colour of a status: open (negative), in progress or pending (warning), resolved or
 * approved (positive), closed or cancelled (label colour).
 */
object ApprovalStatusHelper {

    // Issues (v2)

    @JvmStatic
    fun label(context: Context, status: IssueStatus?): String = context.getString(
        when (status) {
            // Any status not listed, including null, gets the open label. Keep this in step with
            // colorFor so that label and colour agree.
            IssueStatus.IN_PROGRESS -> R.string.status_in_progress
            IssueStatus.RESOLVED -> R.string.status_resolved
            IssueStatus.CLOSED -> R.string.status_closed
            else -> R.string.status_open
        }
    )

    /**
     * Returns the colour behind a theme attribute, so the result depends on the theme of the
     * context passed in.
     */
    @JvmStatic
    fun colorFor(context: Context, status: IssueStatus?): Int = resolveColor(
        context, when (status) {
            // A null or unlisted status falls to the else branch and uses the negative colour,
            // matching the open label.
            IssueStatus.IN_PROGRESS -> R.attr.colorWarning
            IssueStatus.RESOLVED -> R.attr.colorPositive
            IssueStatus.CLOSED -> R.attr.colorLabel
            else -> R.attr.colorNegative
        }
    )

    /**
     * getLabel, getStatusLabel and issueV2StatusText all forward to label.
     */
    @JvmStatic
    fun getLabel(context: Context, status: IssueStatus?): String = label(context, status)

    @JvmStatic
    fun getStatusLabel(context: Context, status: IssueStatus?): String = label(context, status)

    @JvmStatic
    fun issueV2StatusText(context: Context, status: IssueStatus?): String = label(context, status)

    /**
     * color and issueV2StatusColor both forward to colorFor.
     */
    @JvmStatic
    fun color(context: Context, status: IssueStatus?): Int = colorFor(context, status)

    @JvmStatic
    fun issueV2StatusColor(context: Context, status: IssueStatus?): Int = colorFor(context, status)

    // Issues (v1)

    @JvmStatic
    fun getStatusText(context: Context, status: Status.StatusEnum?): String = context.getString(
        when (status) {
            // Only PENDING and CLOSED have their own text; every other value, and null, reads as
            // open.
            Status.StatusEnum.PENDING -> R.string.status_pending
            Status.StatusEnum.CLOSED -> R.string.status_closed
            else -> R.string.status_open
        }
    )

    @JvmStatic
    fun getStatusColor(context: Context, status: Status.StatusEnum?): Int = resolveColor(
        context, when (status) {
            // PENDING uses the warning colour, CLOSED the label colour, and everything else, null
            // included, the negative colour.
            Status.StatusEnum.PENDING -> R.attr.colorWarning
            Status.StatusEnum.CLOSED -> R.attr.colorLabel
            else -> R.attr.colorNegative
        }
    )

    /**
     * issueStatusText and issueStatusColor forward to the v1 text and colour functions.
     */
    @JvmStatic
    fun issueStatusText(context: Context, status: Status.StatusEnum?): String = getStatusText(context, status)

    @JvmStatic
    fun issueStatusColor(context: Context, status: Status.StatusEnum?): Int = getStatusColor(context, status)

    // Bookings

    @JvmStatic
    fun display(view: TextView, state: Booking.ApprovalState) = paint(
        view, when (state) {
            // Both when expressions cover every ApprovalState with no else branch. A new state
            // therefore fails to compile here until it is given a label and a colour.
            Booking.ApprovalState.APPROVED -> R.string.approval_status_approved
            Booking.ApprovalState.DECLINED -> R.string.approval_status_declined
            Booking.ApprovalState.PENDING -> R.string.approval_status_pending
            Booking.ApprovalState.CANCELLED -> R.string.approval_status_cancelled
        }, when (state) {
            Booking.ApprovalState.APPROVED -> R.attr.colorPositive
            Booking.ApprovalState.DECLINED -> R.attr.colorNegative
            Booking.ApprovalState.PENDING -> R.attr.colorWarning
            Booking.ApprovalState.CANCELLED -> R.attr.colorLabel
        }
    )

    /**
     * setStatus is an alias of display.
     */
    @JvmStatic
    fun setStatus(view: TextView, state: Booking.ApprovalState) = display(view, state)

    // Request submissions

    @JvmStatic
    fun bindStatus(view: TextView, status: WorkflowStatus) = paint(view, labelOf(status), when (status) {
            // Colours go by group: approved and resolved are positive; declined and open are
            // negative; pending, user input and in progress are warnings; cancelled and closed use
            // the label colour.
            WorkflowStatus.APPROVED, WorkflowStatus.RESOLVED -> R.attr.colorPositive
            WorkflowStatus.DECLINED, WorkflowStatus.OPEN -> R.attr.colorNegative
            WorkflowStatus.PENDING, WorkflowStatus.USER_INPUT, WorkflowStatus.IN_PROGRESS -> R.attr.colorWarning
            WorkflowStatus.CANCELLED, WorkflowStatus.CLOSED -> R.attr.colorLabel
        }
    )

    @JvmStatic
    fun label(context: Context, status: WorkflowStatus): String = context.getString(labelOf(status))

    /**
     * Shared by bindStatus and the context-based label, so both show the same text. This when is
     * also exhaustive, so each new WorkflowStatus needs a string here.
     */
    private fun labelOf(status: WorkflowStatus) = when (status) {
        WorkflowStatus.APPROVED -> R.string.approval_status_approved
        WorkflowStatus.DECLINED -> R.string.approval_status_declined
        WorkflowStatus.PENDING -> R.string.approval_status_pending
        WorkflowStatus.CANCELLED -> R.string.approval_status_cancelled
        WorkflowStatus.USER_INPUT -> R.string.approval_status_user_input
        WorkflowStatus.OPEN -> R.string.status_open
        WorkflowStatus.IN_PROGRESS -> R.string.status_in_progress
        WorkflowStatus.RESOLVED -> R.string.status_resolved
        WorkflowStatus.CLOSED -> R.string.status_closed
    }

    /** The label on the view, its pill background (or else its text) in the colour. */
    private fun paint(view: TextView, label: Int, colorAttr: Int) {
        // Given an Int, setText treats it as a string resource id.
        view.setText(label)
        val color = resolveColor(view.context, colorAttr)
        // mutate confines the colour change to this view's drawable. Without it, other views
        // inflated from the same drawable resource could share the change.
        val background = view.background?.mutate()
        if (background is GradientDrawable) {
            background.setColor(color)
            // The stroke width is 1 in pixels, not dp, and uses the same colour as the fill.
            background.setStroke(1, color)
        } else {
            // A view whose background is not a GradientDrawable, or that has no background, gets
            // coloured text instead.
            view.setTextColor(color)
        }
    }
}
