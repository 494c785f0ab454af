/*
 * Binds chat list rows to their layouts. Each nested holder wraps one generated view binding and
 * fills it from a ChatMessage, or from a DaySeparator for day headers. Message text and names go
 * through HtmlUtils.formatText before display, and logos are loaded through Profile.load. All
 * holders format timestamps with the shared formatter fields declared at the end of the sealed
 * class. A RecyclerView reuses holders, so each bind overwrites the fields it sets instead of
 * relying on what an earlier row left there.
 */
package com.ixretec.ixretec.ui.alarm

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ChatMessageCreateBinding
import app.binding.ChatMessageDateBinding
import app.binding.ChatMessageInfoBinding
import app.binding.ChatMessageOnmywayBinding
import app.binding.ChatMessageTextRightBinding
import databinding.ChatMessageTextLeftBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Binding is covariant, so any subclass can be handled as a MessageViewHolder of ViewBinding. Type
 * is contravariant and names the item each subclass binds, which is ChatMessage or DaySeparator.
 */
sealed class MessageViewHolder<out Binding: ViewBinding, in Type: ContentComparable>(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    class CompanyMessageViewHolder(binding: ChatMessageCreateBinding) :
        MessageViewHolder<ChatMessageCreateBinding, ChatMessage>(binding) {

        fun bind(chatMessage: ChatMessage) {
            // The company logo is loaded at medium size into companyLogo; the company comes from
            // the message itself.
            Profile.load(itemView.context, chatMessage.company, binding.companyLogo, Profile.Size.MEDIUM)

            // Company messages show date and time through dateTimeFormat, while the other message
            // rows show only the short time.
            binding.createdAt.text = dateTimeFormat.format(chatMessage.createdAt.time)
            binding.textMessage.text = HtmlUtils.formatText(chatMessage.message)
        }
    }

    class AccountMessageViewHolder(binding: ChatMessageTextLeftBinding) :
        MessageViewHolder<ChatMessageTextLeftBinding, ChatMessage>(binding) {

        fun bind(chatMessage: ChatMessage) {
            // Rows for account messages show the company's logo and name as well as the account
            // name, so the sender is identified on both levels.
            Profile.load(itemView.context, chatMessage.company, binding.companyLogo, Profile.Size.MEDIUM)
            binding.companyName.text = HtmlUtils.formatText(chatMessage.company.name)
            binding.accountName.text = HtmlUtils.formatText(chatMessage.account.name)
            binding.createdAt.text = timeFormat.format(chatMessage.createdAt)
            binding.textMessage.text = HtmlUtils.formatText(chatMessage.message)
        }
    }

    class OnMyWayViewHolder(binding: ChatMessageOnmywayBinding) :
        MessageViewHolder<ChatMessageOnmywayBinding, ChatMessage>(binding) {
        fun bind(chatMessage: ChatMessage) {
            // The formatted account name and the short time fill the two format arguments of
            // chat_message_onmyway, in that order.
            binding.messageText.text = itemView.context.getString(R.string.chat_message_onmyway, HtmlUtils.formatText(chatMessage.account.name), timeFormat.format(chatMessage.createdAt))
        }

    }

    class SentMessageViewHolder(binding: ChatMessageTextRightBinding) :
        MessageViewHolder<ChatMessageTextRightBinding, ChatMessage>(binding) {

        fun bind(chatMessage: ChatMessage) {
            binding.textMessage.text = HtmlUtils.formatText(chatMessage.message)
            binding.createdAt.text = this.timeFormat.format(chatMessage.createdAt)
            // SENDING shows the spinner, FAILED shows the error icon and SENT shows neither. Any
            // other status leaves both views as a previous bind of this reused holder set them.
            when (chatMessage.status) {
                ChatMessage.StatusEnum.SENDING -> {
                    binding.errorSending.hide()
                    binding.progressSending.show()
                }
                ChatMessage.StatusEnum.FAILED -> {
                    binding.errorSending.show()
                    binding.progressSending.hide()
                }
                ChatMessage.StatusEnum.SENT -> {
                    binding.progressSending.hide()
                    binding.errorSending.hide()
                }
                else -> Unit
            }
        }
    }

    class SystemMessageViewHolder(binding: ChatMessageInfoBinding) :
        MessageViewHolder<ChatMessageInfoBinding, ChatMessage>(binding) {
        fun bind(chatMessage: ChatMessage) {
            // Read receipts and closings are built from string resources filled with the account
            // name and the short time. Every other type shows the formatted message body.
            when (chatMessage.type) {
                ChatMessage.TypeEnum.HAS_READ -> {
                    val time = timeFormat.format(chatMessage.createdAt.time)
                    val text = chatMessage.account.name
                    binding.textMessage.text = itemView.context.getString(R.string.chat_message_read_by, HtmlUtils.formatText(text), time)
                }
                ChatMessage.TypeEnum.CLOSED -> {
                    val time = timeFormat.format(chatMessage.createdAt.time)
                    val text = chatMessage.account.name
                    binding.textMessage.text = itemView.context.getString(R.string.chat_message_closedby, HtmlUtils.formatText(text), time)
                }
                else -> {
                    binding.textMessage.text = HtmlUtils.formatText(chatMessage.message)
                }
            }


        }
    }

    class DateHeaderViewHolder(binding: ChatMessageDateBinding) :
        MessageViewHolder<ChatMessageDateBinding, DaySeparator>(binding) {

        fun bind(chatMessage: DaySeparator) {
            // Day headers use the medium date plus short time format, not a date-only format.
            binding.textMessage.text = dateTimeFormat.format(chatMessage.date)
        }
    }

    /**
     * These formatters are created for each holder instance, so no formatter object is shared
     * between holders. They take the default locale at construction. SHORT prints hours and
     * minutes, for example 14:05 or 2:05 PM depending on the locale.
     */
    val timeFormat: DateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
    private val dateFormat: DateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM)
    /**
     * This combines a MEDIUM date with a SHORT time and is used by company messages and day
     * headers.
     */
    val dateTimeFormat: DateFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.SHORT)
}
