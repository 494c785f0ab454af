/*
 * Turns a spinner selection into an issue status and tells the presenter's message listener only
 * when that status differs from the issue's current one.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View
import android.widget.AdapterView
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.Status

class IssueStatusSelectionListener internal constructor(
    private val issue: Issue,
    private val presenter: MessageAdapter2
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Positions 0, 1 and 2 map to open, pending and closed. Any other position keeps the
        // current status, so no change is reported.
        val newStatus = when (position) {
            0 -> Status.StatusEnum.OPEN
            1 -> Status.StatusEnum.PENDING
            2 -> Status.StatusEnum.CLOSED
            else -> issue.status
        }

        if (newStatus != issue.status) {
            presenter.messageListener.onIssueStatusChanged(this.issue, newStatus)
        }
    }

}
