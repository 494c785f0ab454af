/*
 * Renders a chat timeline that mixes ChatMessage entries with DaySeparator headers.
 * getItemViewType maps each item to a ChatMessageViewType and returns its ordinal.
 * onCreateViewHolder turns that ordinal back into the enum and inflates the matching binding
 * inside a MessageViewHolder subtype. onBindViewHolder checks both the item and the holder type
 * before calling bind. The enum's declaration order is the only link between the returned ints and
 * the layouts, so both directions must keep using ordinal and values().
 */
package com.ixretec.ixretec.ui.alarm

import app.members.list.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ContentComparable
import app.binding.ChatMessageCreateBinding
import app.binding.ChatMessageDateBinding
import app.binding.ChatMessageInfoBinding
import app.binding.ChatMessageOnmywayBinding
import databinding.ChatMessageTextLeftBinding
import app.binding.ChatMessageTextRightBinding

class ChatMessageAdapter(context: Context) : BaseListAdapter<ContentComparable, MessageViewHolder<*, *>>(context) {
    override fun onBindViewHolder(holder: MessageViewHolder<*, *>, position: Int) {
        // Items that are neither ChatMessage nor DaySeparator are left unbound.
        when (getItem(position)) {
            is ChatMessage -> {
                val item = getItem(position) as ChatMessage
                // The holder was created from this item's view type, so the matching branch is
                // expected. A DateHeaderViewHolder falls through to Unit.
                when (holder) {
                    is MessageViewHolder.SystemMessageViewHolder -> holder.bind(item)
                    is MessageViewHolder.CompanyMessageViewHolder -> holder.bind(item)
                    is MessageViewHolder.OnMyWayViewHolder -> holder.bind(item)
                    is MessageViewHolder.AccountMessageViewHolder -> holder.bind(item)
                    is MessageViewHolder.SentMessageViewHolder -> holder.bind(item)
                    else -> Unit
                }
            }
            is DaySeparator -> {
                // Binding only when the holder matches keeps a mismatched holder from receiving a
                // DaySeparator.
                if (holder is MessageViewHolder.DateHeaderViewHolder) holder.bind(
                    getItem(position) as DaySeparator
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses ordinal. An int outside 0 to 5 would throw
        // ArrayIndexOutOfBoundsException.
        return when (ChatMessageViewType.values()[viewType]) {
            ChatMessageViewType.INFO -> MessageViewHolder.SystemMessageViewHolder(
                ChatMessageInfoBinding.inflate(inflater, parent, false)
            )
            ChatMessageViewType.CREATE -> MessageViewHolder.CompanyMessageViewHolder(
                ChatMessageCreateBinding.inflate(inflater, parent, false)
            )
            ChatMessageViewType.ONMYWAY -> MessageViewHolder.OnMyWayViewHolder(
                ChatMessageOnmywayBinding.inflate(inflater, parent, false)
            )
            ChatMessageViewType.DATE -> MessageViewHolder.DateHeaderViewHolder(
                ChatMessageDateBinding.inflate(inflater, parent, false)
            )
            ChatMessageViewType.RIGHT_TEXT -> MessageViewHolder.SentMessageViewHolder(
                ChatMessageTextRightBinding.inflate(inflater, parent, false)
            )
            ChatMessageViewType.LEFT_TEXT -> MessageViewHolder.AccountMessageViewHolder(
                ChatMessageTextLeftBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = when (getItem(position)) {
            is ChatMessage -> {
                when (((getItem(position) as ChatMessage).type)) {
                    // Read receipts and closing notices share the INFO layout.
                    ChatMessage.TypeEnum.HAS_READ, ChatMessage.TypeEnum.CLOSED -> ChatMessageViewType.INFO
                    ChatMessage.TypeEnum.CREATE_ALARM -> ChatMessageViewType.CREATE
                    ChatMessage.TypeEnum.ON_MY_WAY -> ChatMessageViewType.ONMYWAY
                    ChatMessage.TypeEnum.TEXT -> {
                        // The viewer's own text goes right and everyone else's goes left.
                        if ((getItem(position) as ChatMessage).isMine) ChatMessageViewType.RIGHT_TEXT else ChatMessageViewType.LEFT_TEXT
                    }
                }
            }
            else -> {
                // Any item that is not a ChatMessage is treated as a date header.
                ChatMessageViewType.DATE
            }
        }

       // For example, a text of the viewer's own maps to RIGHT_TEXT, ordinal 1. onCreateViewHolder
       // then reads values()[1] and builds a SentMessageViewHolder.
       return viewType.ordinal
    }

    enum class ChatMessageViewType {
        /**
         * Ordinals run from 0 to 5 in this order, so LEFT_TEXT is 0 and DATE is 5.
         */
        LEFT_TEXT, RIGHT_TEXT, INFO, CREATE, ONMYWAY, DATE
    }
}
