package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.chainelsbv.ixretec.cmu.R

/**
 * ResourceObserver which is supposed to observe a [LiveData] during a request for changing a
 * status of an [Issue]. It shows a snackbar on success and on error.
 */
internal class StatusChangeCallback(
    private val fragment: MessageFragment,
    private val status: Status
) : ResourceObserver<Resource<*>>() {

    override fun onLoading(resource: Resource<*>) {}

    override fun onError(resource: Resource<*>) = fragment.showErrorSnackbar(resource)

    override fun onSuccess(resource: Resource<*>) = fragment.showFormattedSnackbar(R.string.snackbar_changed_issue_status, status.status)

}
