/*
 * Loads one message for a detail screen and derives its reply and pin state. Each query value from
 * the superclass loads a complete message, which is converted into a Message resource, and the
 * reply flags combine that message with the active account. Two streams observe the message stored
 * under the message's inGroupId, one in its own channel and one in "mytimeline". A
 * MediatorLiveData for each recomputes its pinned flag by id comparison whenever the message or
 * the observed pinned message changes.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.auth.Permissions
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.EventRepository
import app.repository2.IssueRepository
import app.repository2.MessageRepository
import app.repository2.MessagesRepository

class ViewMessageViewModel(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle,
    repliesRepository: MessagesRepository,
    msgTransformer: CompleteMessageTransformer
) : MessageViewModel<Message>(
    messageRepo,
    eventsRepository,
    accountRepository,
    issueRepository,
    savedStateHandle,
    repliesRepository
) {

    /**
     * switchMap drops the previous repository LiveData on each new query and loads msgId, passing
     * reload through so a fresh load can be requested.
     */
    private val completeMessage: LiveData<Resource<CompleteMessage>> =
        msgQuery.asLiveData().switchMap {
            messageRepo.getMessage2(it.msgId, it.reload)
        }

    /**
     * The status of the complete-message resource is kept while its data is converted; null data
     * stays null, and any status other than success or loading becomes an error that expects a
     * non-null error value.
     */
    val message: LiveData<Resource<Message>> = completeMessage.map {
        val transformed = it.data?.let(messageTransformer::fromCompleteMessage)
        when (it.status) {
            Resource.Status.SUCCESS -> Resource.success(transformed)
            Resource.Status.LOADING -> Resource.loading(transformed)
            else -> Resource.error(it.error!!, transformed)
        }
    }

    /**
     * Whether the replies of this message are disabled
     */
    override val areDisabled: LiveData<Boolean> = message.map {
        val data = it.data
        // While no message data has loaded, replies count as enabled.
        if (data == null) false else data.repliesDisabled
    }

    /**
     * Whether the active account can reply to messages
     */
    override val canReply: LiveData<Boolean> =
        MessageListViewModel.CombinedLiveData(accountLiveData, message) { account, resource ->
            val msg = resource?.data
            // This stays false until both the account and the message data are present; only then
            // is the permission checker asked about REPLY.
            msg != null && account != null && Permissions.checker.canPerformMessageAction(
                Permissions.MessageAction.REPLY,
                msg,
                account
            )
        }

    /**
     * Whether the active account is private
     */
    override val showsReplyNotice: LiveData<Boolean> =
        MessageListViewModel.CombinedLiveData(accountLiveData, message) { account, resource ->
            resource?.data != null && account != null && account.visibility == Account.Visibility.PRIVATE
        }

    /**
     * This is the text resource for the notice shown when showsReplyNotice is true.
     */
    override val replyNoticeRes: Int = R.string.notice_private_message_reply

    /**
     * Observation restarts each time completeMessage emits, keyed by the message's channelId and
     * inGroupId; without data it falls back to an empty LiveData.
     */
    private val pinnedMessageChannel: LiveData<Message> = completeMessage.switchMap {
        it.data?.let { msg ->
            messageRepo.observeMessage(
                msg.channelId, msg.inGroupId
            ).asLiveData(viewModelScope.coroutineContext)
        } ?: LiveDataUtils.emptyLiveData()
    }

    private val _pinnedInGroup = MediatorLiveData<Boolean>()

    /**
     * Whether the message is pinned in its channel
     */
    val pinnedInGroup: LiveData<Boolean>
        get() = _pinnedInGroup

    /**
     * This works like pinnedMessageChannel, but the channel is fixed to "mytimeline".
     */
    private val pinnedMessageMytimeline = completeMessage.switchMap {
        it.data?.let { msg ->
            messageRepo.observeMessage(
                "mytimeline", msg.inGroupId
            ).asLiveData(viewModelScope.coroutineContext)
        } ?: LiveDataUtils.emptyLiveData()
    }

    private val _pinnedInMytimeline = MediatorLiveData<Boolean>()

    /**
     * Whether the message is pinned in the Mytimeline
     */
    val pinnedInMytimeline: LiveData<Boolean>
        get() = _pinnedInMytimeline

    /**
     * Each flag needs both sources because either side can emit first, and each callback reads the
     * other's latest value. For example, if pinned message "a" arrives before message "a", the
     * later message callback still sets true.
     */
    init {
        // First listener for pinned channel messages
        _pinnedInGroup.addSource(pinnedMessageChannel) { pinnedMessage ->
            _pinnedInGroup.value = this.message.value?.data?.id == pinnedMessage?.id
        }
        _pinnedInGroup.addSource(message) { incomingMessage ->
            _pinnedInGroup.value = incomingMessage?.data?.id == pinnedMessageChannel.value?.id
        }

        // Second listener for pinned mytimeline messages
        _pinnedInMytimeline.addSource(pinnedMessageMytimeline) { pinnedMessage ->
            _pinnedInMytimeline.value = this.message.value?.data?.id == pinnedMessage?.id
        }
        _pinnedInMytimeline.addSource(message) { incomingMessage ->
            _pinnedInMytimeline.value = incomingMessage?.data?.id == pinnedMessageMytimeline.value?.id
        }
    }

    /**
     * Only pin true triggers a refresh of the message; pin false does nothing here.
     */
    fun pinMessage(messageID: String, pin: Boolean) {
        if(pin) {
            messageRepository.refreshMessage(messageID)
        }
    }

    /**
     * This returns the channel resource from the repository's pinMessage for this message and
     * channel.
     */
    fun getMessageChannel(message: Message, channelId : String) : LiveData<Resource<Channel>> {
        return messageRepository.pinMessage(message, channelId)
    }

    /**
     * This returns the channel resource from the repository's unpinMessage for this message and
     * channel.
     */
    fun getMessageChannelWithReplies(message: Message, channelId : String) : LiveData<Resource<Channel>> {
        return messageRepository.unpinMessage(message, channelId)
    }

    /**
     * The message mapping reads this transformer only when its lambda runs on an emission.
     */
    private val messageTransformer: CompleteMessageTransformer = msgTransformer
}
