/*
 * Shows scheduled messages in a RecyclerView, one row each with its title, scheduled date and
 * time, and the channel's scheduled count, and hands the tapped message to onClick. Each row
 * reports clicks by adapter position, which the adapter maps back to its message.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageJournalUpcomingMessageBinding
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import java.text.DateFormat

class ScheduledMessageAdapter(
    context: Context,
    private val onClick: (Message) -> Unit
) : BaseListAdapter<Message, ScheduledMessageAdapter.MessageViewHolder>(context) {

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // If getItem yields null, binding is skipped and the row keeps its earlier content.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding =
            MessageJournalUpcomingMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding) {
            // A null item at the clicked position is ignored rather than passed to onClick.
            getItem(it)?.let { msg ->
                onClick(msg)
            }
        }
    }

    class MessageViewHolder(
        private val binding: MessageJournalUpcomingMessageBinding,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One formatter per holder, giving a medium date and short time in the default locale.
         */
        private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

        init {
            binding.root.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
        }

        fun bind(message: Message) {
            // scheduledAt must be set; the !! throws NullPointerException for a message without
            // it.
            binding.subTitle.text = ThemeUtils.getString(
                itemView.context,
                R.string.scheduled_at,
                dateFormat.format(message.scheduledAt!!)
            )
            binding.title.text = HtmlUtils.fromHtml(message.title)
            // Shows the channel's count, not the message's, so every row from a channel with 3
            // scheduled messages reads "(3)".
            binding.counter.text = "(${message.channel.scheduledCount})"
        }
    }

}
