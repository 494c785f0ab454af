package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.chainelsbv.ixretec.cmu.R

/**
 * The callback for performing a Snackbar when liking a comment.
 */
internal class LikeCallback(private val fragment: MessageFragment) : ResourceObserver<Resource<*>>() {

    override fun onLoading(resource: Resource<*>) {}

    override fun onSuccess(resource: Resource<*>) = fragment.showSnackbar(R.string.snackbar_liked)

    override fun onError(resource: Resource<*>) {}

}
