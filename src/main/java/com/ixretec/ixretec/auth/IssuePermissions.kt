/*
 * Decides which issue actions an account may take. Creating an issue depends only on the account's
 * rights role. Actions on an existing issue combine authorship, company match, assignment and
 * group status. Group status comes from the active company's group flag, or from being an editor
 * of the service. A null account or issue denies every action.
 */
package com.ixretec.ixretec.auth

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Service

object IssuePermissions {
    val checker = IssuePermissionChecker()

    class IssuePermissionChecker {
        /**
         * Check if user can create new issues
         */
        fun canCreateIssue(action: IssueAction, account: Account?): Boolean {
            if (account == null) return false

            // Any action other than CREATE throws instead of returning false, because those
            // actions need an issue and are handled by canPerformIssueAction.
            return when (action) {
                IssueAction.CREATE -> {
                    account.rights == Account.RightsEnum.MANAGER ||
                            account.rights == Account.RightsEnum.USER
                }
                else -> throw IllegalArgumentException("Action requires an issue instance")
            }
        }

        /**
         * Check if user can perform actions on existing issues
         */
        fun canPerformIssueAction(action: IssueAction, service: Service?, account: Account?, issue: IssueV2?): Boolean {
            if (account == null) return false
            if (issue == null) return false

            // group falls back to false when the active company isn't found on the account or its
            // group flag is null.
            var group = account.getCompany(account.activeCompany)?.group ?: false
            // editors of the service get the same rights as group members
            val editor = service?.isEditor
            // A missing service, or a null or false isEditor, leaves group unchanged, while true
            // grants it.
            if (editor != null) group = group || editor

            return when (action) {
                IssueAction.CREATE -> {
                    account.rights == Account.RightsEnum.MANAGER || account.rights == Account.RightsEnum.USER
                }

                // Replying is the broadest rule: the author, anyone from the issue's company,
                // group members, or an assignee (the account itself or its active company) may
                // reply.
                IssueAction.REPLY -> {
                    issue.account.id == account.id ||
                            issue.company.id == account.activeCompany ||
                            group ||
                            issue.isAssigned(account) ||
                            issue.isAssigned(account.activeCompany)
                }

                IssueAction.ADD_ATTACHMENT -> {
                    issue.account.id == account.id ||
                            issue.isAssigned(account) ||
                            group
                }

                IssueAction.CHANGE_STATUS -> {
                    issue.isAssigned(account) || group
                }

                // Assigning needs group status alone; neither authorship nor being assigned is
                // enough.
                IssueAction.ASSIGN -> group

                IssueAction.VIEW_EXTERNAL -> {
                    issue.isAssigned(account) || group
                }
            }
        }

    }

}
