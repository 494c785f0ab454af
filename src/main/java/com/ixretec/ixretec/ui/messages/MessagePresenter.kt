/*
 * Wraps a MessageAdapter2 and forwards to it. The account property reads and writes the adapter's
 * account, added or replaced messages go straight into the adapter, and pause and destroy pause
 * and release its videos. File and directory clicks from the adapter go to the AttachmentListener
 * as selections, so the presenter keeps no state of its own.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.files.ResourceActionListener
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Message
import media.AttachmentImageCallback

/**
 * Presents a message in its full view: the list adapter that shows it, the viewer's account that
 * decides its actions, and its attachments' playback.
 */
class MessagePresenter(
    context: Context,
    messageListener: MessageActionListener,
    attachmentListener: AttachmentListener,
    imageCallback: AttachmentImageCallback,
    fragmentManager: FragmentManager
) {
    val adapter = MessageAdapter2(context, messageListener, object : ResourceActionListener {
        override fun onFileClicked(file: File) = attachmentListener.onAttachmentSelected(file)

        override fun onDirectoryClicked(dir: Directory) = attachmentListener.onDirectorySelected(dir)
    }, imageCallback, fragmentManager)

    var account: Account?
        get() = adapter.account
        set(value) {
            adapter.account = value
        }

    fun addOrReplaceMessage(message: Message) = adapter.addOrReplaceMessage(message)

    fun pause() = adapter.pauseVideos()

    fun destroy() = adapter.releaseVideos()
}
