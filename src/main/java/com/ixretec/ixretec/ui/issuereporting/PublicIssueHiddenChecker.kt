/*
 * Returns true only when the resource holds an issue, an account is given, the issue's category is
 * public and the account is private. A null account, resource or data always gives false.
 */
package com.ixretec.ixretec.ui.issuereporting

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.mvp.Resource

internal object PublicIssueHiddenChecker {
    fun isHiddenFromAccount(account: Account?, resource: Resource<IssueV2>?): Boolean {
        val issue = resource?.data

        return issue != null && account != null &&
            issue.category.visibility == IssueCategory.Visibility.PUBLIC &&
            account.visibility == Account.Visibility.PRIVATE
    }
}
