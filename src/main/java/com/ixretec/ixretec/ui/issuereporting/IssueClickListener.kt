/*
 * Callback for a tapped issue, passing both the issue and its title view.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.view.View
import com.ixretec.ixretec.api.model.IssueV2

interface IssueClickListener {
    fun onIssueClicked(issueCat: IssueV2, titleView: View)
}
