/*
 * Shows pinned messages in a recycler list. Each row inflates a pinned-message binding and fills
 * sender, title and HTML content from the message at its position. On click, the row passes that
 * message and the clicked view to the caller, then restyles itself. The holder only knows
 * positions, and the adapter's lambda turns a position back into a message.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PinnedMessageBinding
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.shape.MaterialShapeDrawable

class MessageListAdapter(
    context: Context,
    private val onClick: (Message, View) -> Unit
) : BaseListAdapter<Message, MessageListAdapter.MessageViewHolder>(context) {

    class MessageViewHolder(
        private val binding: PinnedMessageBinding,
        private val onClick: (Int, View) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { this.onItemViewClick(it) }
        }

        /**
         * The callback runs first, and then the row is tinted to mark it as clicked. In dark theme
         * the current tint gets alpha 20 out of 255 and an elevation-overlay background at
         * elevation 4. Otherwise the tint becomes the theme's colorWarningLighter.
         */
        private fun onItemViewClick(view: View) {
            val pos = adapterPosition
            onClick(pos, view)
            if (ThemeUtils.isDarkTheme(binding.root.context)) {
                // The row must already have a background tint here, or the non-null assertion
                // throws.
                binding.root.backgroundTintList = binding.root.backgroundTintList!!.withAlpha(20)
                val cmsBackground = MaterialShapeDrawable.createWithElevationOverlay(binding.root.context, 4f)
                binding.root.background = cmsBackground
            } else {
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ThemeUtils.resolveColor(
                        binding.root.context,
                        R.attr.colorWarningLighter
                    )
                )
            }
        }

        fun bind(message: Message) {
            val context = itemView.context
            binding.senderName.text = ThemeUtils.formatString(
                context,
                R.string.pinned_message_by,
                HtmlUtils.fromHtml(message.company.name)
            )
            binding.title.text = HtmlUtils.fromHtml(message.title)
            binding.content.text = HtmlUtils.trimEnd(HtmlUtils.fromHtml(message.content))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PinnedMessageBinding.inflate(inflater, parent, false)
        // If getItem yields null for the clicked position, the click is dropped and the caller is
        // not called.
        return MessageViewHolder(binding) { pos, v -> getItem(pos)?.let { onClick(it, v) } }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

}
