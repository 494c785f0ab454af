/*
 * Turns any file action inside a message row into a click on that whole message, using the
 * adapter's listener.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View
import com.ixretec.ixretec.api.model.File

internal class FileActionCallback(
    private val holder: MessageAdapter.MessageViewHolder,
    private val adapter: MessageAdapter,
    private val messageView: View
) : (File, View, String?) -> Unit {
    // Any file action on a bound message opens that message
    override fun invoke(file: File, view: View, text: String?) {
        // -1 is RecyclerView.NO_POSITION, held while the holder has no adapter position, such as
        // during removal; the action is dropped then, and the file, view and text are never used.
        if (holder.bindingAdapterPosition != -1)
            adapter.listener.onMessageClick(adapter.getItem(holder.bindingAdapterPosition), messageView)
    }
}
