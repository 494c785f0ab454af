/*
 * Binds chat channel list items to rows showing a company logo, an HTML-rendered name, a
 * last-activity time and a closed marker. Holders are inner classes, so they share the adapter's
 * context and ChatChannelListener. A tap on a row passes the item at the holder's current position
 * to onChannelSelected.
 */
package com.ixretec.ixretec.ui.alarm

import app.members.list.BaseListAdapter
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import app.binding.AlarmListContentBinding
import app.ui.view.hide
import app.ui.view.show
import java.text.DateFormat

class ChatChannelListAdapter(
    context: Context?, private val listListener: ChatChannelListener
) : BaseListAdapter<ChatChannelListItem, ChatChannelListAdapter.ChannelViewHolder>(context) {

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(
            AlarmListContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class ChannelViewHolder(private val binding: AlarmListContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Registered once per holder. adapterPosition is read at click time, so a recycled
            // holder reports the item it currently shows.
            binding.itemLayout.setOnClickListener { listListener.onChannelSelected(getItem(adapterPosition)) }
        }

        /**
         * with(context) gives getString and Profile.loadImage the adapter's context.
         */
        fun bind(chatChannel: ChatChannelListItem) = with(context) {
            Profile.loadImage(this, chatChannel.company, binding.companyLogo, Profile.Size.SMALL)
            binding.chatName.text = HtmlUtils.fromHtml(chatChannel.name)
            // formatSameDayTime shows only the short time when the activity falls on today's date,
            // and otherwise the medium date. For example, activity this morning shows a time,
            // while last week's shows a date.
            binding.subtitle.text = getString(R.string.chat_created_at, DateUtils.formatSameDayTime(chatChannel.lastActivity.time, System.currentTimeMillis(), DateFormat.MEDIUM, DateFormat.SHORT))
            // Both branches are needed because recycled rows may still carry the previous item's
            // flag visibility.
            if (chatChannel.isClosed) {
                binding.closedFlag.show()
            } else binding.closedFlag.hide()
        }

    }
}
