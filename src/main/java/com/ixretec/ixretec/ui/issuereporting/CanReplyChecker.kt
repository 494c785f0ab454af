/*
 * Decides whether the active account may reply to an issue, turning three nullable inputs into one
 * boolean; the view model's canReply uses it.
 */
package com.ixretec.ixretec.ui.issuereporting

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.auth.IssueAction
import com.ixretec.ixretec.auth.IssuePermissions
import com.ixretec.ixretec.mvp.Resource

internal object CanReplyChecker {
    @JvmStatic
    fun canReply(account: Account?, resource: Resource<IssueV2>?, service: Service?): Boolean {
        val msg = resource?.data
        // Returns false while the issue data has not loaded or no account is set; only then is the
        // REPLY permission checked, and a null service is passed on to that check.
        return msg != null && account != null &&
            IssuePermissions.checker.canPerformIssueAction(IssueAction.REPLY, service, account, msg)
    }
}
