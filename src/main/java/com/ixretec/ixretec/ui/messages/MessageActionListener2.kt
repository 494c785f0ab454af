/*
 * Extends MessageActionListener with callbacks for clicking, liking and deleting one message.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View
import com.ixretec.ixretec.api.model.Message

interface MessageActionListener2 : MessageActionListener {

    fun onMessageClick(message: Message, view: View)
    fun onMessageLike(message: Message)
    fun onMessageDelete(message: Message)
}
