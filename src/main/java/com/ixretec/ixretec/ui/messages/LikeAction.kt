package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Message

/**
 * The listener for the like option menu action.
 */
internal class LikeAction(
    private val fragment: MessageFragment,
    private val message: Message) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.deleteMessage(message)
            .observe(fragment,
                LikeCallback(fragment)
            )
    }

}
