/*
 * Reacts to an upload result for FullIssueFragment. On success it closes the add-file dialog,
 * shows a success snackbar and refreshes the replies. On error it shows an error snackbar and
 * leaves the dialog open.
 */
package com.ixretec.ixretec.ui.issuereporting

import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.chainelsbv.ixretec.cmu.R
import app.issue.ui.IssueAddFileDialog

class UploadCallback(
    private val dialog: IssueAddFileDialog,
    private val fragment: FullIssueFragment
) : ResourceObserver<Resource<*>>() {
    override fun onSuccess(resource: Resource<*>) {
        dialog.dismiss()
        fragment.showSnackbar(R.string.snackbar_upload_success)
        fragment.replyAdapter.refresh()
    }

    override fun onError(resource: Resource<*>) {
        fragment.showErrorSnackbar(resource)
    }

    /**
     * Loading updates are ignored.
     */
    override fun onLoading(resource: Resource<*>) {
    }
}
