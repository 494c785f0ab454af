package com.ixretec.ixretec.ui.notifications

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile

class NotificationsAdapter(context: Context, private val listener: NotificationListener) :
    BaseListAdapter<Notification, NotificationsAdapter.NotificationViewHolder>(context) {

    override fun onBindViewHolder(holder: NotificationViewHolder, index: Int) {
        getItem(index)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    inner class NotificationViewHolder(private val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder and looks up the item at click time, so a recycled
         * holder always acts on the row it currently shows.
         */
        init {
            binding.root.setOnClickListener {
                // A click can arrive while adapterPosition is RecyclerView.NO_POSITION, for
                // example during removal; only a non-null item reaches the listener.
                val notification = getItem(adapterPosition)
                notification?.let { listener.handleNotification(it) }
            }
        }

        
        fun bind(notification: Notification) {
            val formattedTime = org.ocpsoft.prettytime.PrettyTime().format(notification.createdAt)
            // With no community this is empty, leaving a trailing space after the time.
            val communityPart = notification.community?.name?.let {
                "@ " + HtmlUtils.toPlainText(it) } ?: ""

            binding.time.text = "$formattedTime $communityPart"
            binding.content.text = HtmlUtils.toPlainText(notification.content)

            // Render differently if read/unread
            val typeface = if (notification.isRead) Typeface.NORMAL else Typeface.BOLD
            // Both states are set explicitly because recycled views keep their previous typeface.
            binding.content.setTypeface(null, typeface)
            binding.time.setTypeface(null, typeface)

            Profile.load(context, notification.company, binding.companyImage, Profile.Size.SMALL)
        }
    }

}
