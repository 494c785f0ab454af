/*
 * Works as a no-argument callback that runs deleteMessage on the fragment's view model for one
 * message and reports the outcome through the fragment's snackbar or error display.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R

class LikeObserver(private val fragment: JournalFragment, private val message: Message) : () -> Unit {

    override fun invoke() {
        observeLike()
    }

    fun observeLike() {
        val liveData = fragment.messageListViewModel.deleteMessage(message)
        // Using the fragment as lifecycle owner ties the subscription to its lifecycle, and each
        // emission is handled again; any status other than SUCCESS or ERROR is ignored.
        liveData.observe(fragment) {
            handleLikeResult(fragment, it)
        }
    }

    private fun handleLikeResult(fragment: JournalFragment, resource: Resource<*>) {
        with(resource) {
            when (status) {
                Resource.Status.SUCCESS -> fragment.showSnackbar(R.string.snackbar_liked)
                Resource.Status.ERROR -> fragment.showError(this)
                else -> {
                }
            }
        }
    }
}
