/*
 * Holds the state of one alarm chat screen, keyed by the "chatId" entry in the saved state. Each
 * id change reloads the channel and its messages through the chat repository. The channel and the
 * signed-in account are combined into flags for the close and "on my way" buttons. Messages are
 * merged with day separators before display. The action methods launch repository calls on the
 * view model scope and need the chat id to be set first.
 */
package com.ixretec.ixretec.ui.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository2.AccountRepository
import app.repository2.ChatRepository
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import java.util.Calendar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AlarmChatViewModel(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val repo: ChatRepository
) : ViewModel() {

    val openAlarmId: LiveData<String> = savedStateHandle.getLiveData("chatId")

    /**
     * switchMap drops the previous channel's source whenever the id changes, so only the latest
     * alarm feeds the screen.
     */
    val chatChannel: LiveData<Resource<ChatChannel>> = openAlarmId
            .switchMap { channelKey ->
                repo.getChatChannel(channelKey, false)
            }

    private val _channelFlow = chatChannel.asFlow()
    private val _accountFlow = accountRepository.getAccountFlow().filterNotNull()

    /**
     * Until channel data is loaded, or when it has no participants, the list is empty rather than
     * null.
     */
    val participants: LiveData<List<ProfileListItem>> = chatChannel.map { resource ->
        resource.data
                ?.participants?.map { ProfileListItem.fromAccount(it, null) }
                ?: emptyList()
    }

    /**
     * distinctUntilChanged skips a resource equal to the previous one, so an identical re-emission
     * does not rebuild the separator list.
     */
    private val _messagesFlow = openAlarmId
            .switchMap { channelKey ->
                repo.getChatMessages(channelKey, true)
            }
            .asFlow()
            .distinctUntilChanged()

    /**
     * combine emits only after both messages and a non-null account have arrived. The message list
     * is rebuilt on every change to either flow, keeping the status of the messages resource.
     */
    val chatMessagesWithDays: LiveData<Resource<List<ContentComparable>>> = combine(_messagesFlow, _accountFlow) {messages, myAccount ->
        val messagesWithDays = messages.data?.let { insertDaySeparators(it, myAccount) } ?: emptyList<ContentComparable>()
        when (messages.status) {
            Resource.Status.SUCCESS -> Resource.success(messagesWithDays)
            Resource.Status.LOADING -> Resource.loading(messagesWithDays)
            // An ERROR resource is expected to carry a non-null error, or the !! throws.
            Resource.Status.ERROR -> Resource.error(messages.error!!, messagesWithDays)
        }
    }
            .filterNotNull()
            .asLiveData(viewModelScope.coroutineContext)

    val shouldShowOnMyWayButton: LiveData<Boolean> = combine(_channelFlow, _accountFlow) {channels, accounts ->
        isOnMyWayButtonVisible(accounts, channels.data)
    }
            .asLiveData(viewModelScope.coroutineContext)

    val channelClosed: LiveData<Boolean> = chatChannel.map {
        it.data?.isClosed
                ?: false
    }

    /**
     * True only when the signed-in account owns the channel and the channel is still open.
     */
    val canCloseChannel: LiveData<Boolean> = combine(_channelFlow, _accountFlow) {channel, account ->
        channel.data?.let {  it.account.id == account.id && !it.isClosed } ?: false
    }
            .asLiveData(viewModelScope.coroutineContext)

    // A channel without an owner id compares as true, so it never matches the account id.
    private fun isOnMyWayButtonVisible(account: Account?, chatChannel: ChatChannel?): Boolean {
        // The button shows only for a non-owner on an open channel who is not yet in the onMyWay
        // list. A null onMyWay list also hides it.
        return account != null && chatChannel != null &&
                account?.id != (chatChannel?.account?.id ?: true) &&
                (chatChannel?.isClosed ?: true) == false &&
                !(chatChannel?.onMyWay?.any { it.id == account?.id } ?: true)
    }

    /**
     * Assumes messages arrive in time order, because only neighbouring messages are compared.
     */
    private fun insertDaySeparators(chatMessages: List<ChatMessage>, myAccount: Account): List<ContentComparable> {
        val messagesWithDays = ArrayList<ContentComparable>()
        // Flags each message as the user's own by mutating the input objects before they are
        // grouped.
        chatMessages.forEach { it.isMine = it.account.id == myAccount.id }
        // For messages on day 40 and day 41 of the same year, the result is [first, separator(day
        // 40), second]. The separator closes the earlier day's group.
        chatMessages.forEach { chatMessage ->
            if (messagesWithDays.isNotEmpty()) {
                (messagesWithDays[messagesWithDays.size - 1] as? ChatMessage)?.let { previousChatMessage ->
                    val previousMessageCalendar = Calendar.getInstance()
                            .apply { time = previousChatMessage.createdAt }
                    val currentMessageCalendar = Calendar.getInstance()
                            .apply { time = chatMessage.createdAt }
                    // Both day-of-year and year are compared, so day 1 of two different years
                    // still differ.
                    if (previousMessageCalendar.get(Calendar.DAY_OF_YEAR) != currentMessageCalendar.get(Calendar.DAY_OF_YEAR)
                            || previousMessageCalendar.get(Calendar.YEAR) != currentMessageCalendar.get(Calendar.YEAR)) {
                        messagesWithDays.add(DaySeparator(previousChatMessage.createdAt))
                    }
                }
            }
            // Skips a message already present by equality, so duplicates appear once.
            if (!messagesWithDays.contains(chatMessage)) {
                messagesWithDays.add(chatMessage)
            }
        }
        return messagesWithDays
    }

    fun markAsRead() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            // Throws if no chat id is in the saved state.
            repo.markAlarmAsRead(openAlarmId.value!!)
        }
    }

    fun onMyWay() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            // Does nothing when no account can be loaded.
            accountRepository.loadMyAccount()?.let {
                repo.onMyWay(openAlarmId.value!!, it)
            }
        }
    }

    fun saveReply(text: String) {
        // Blank or whitespace-only text is ignored and never sent.
        if (text.isNotBlank()) {
            viewModelScope.launch(viewModelScope.coroutineContext) {
                // Unlike onMyWay, a missing account throws here.
                accountRepository.loadMyAccount()!!.apply {
                    repo.saveChatMessage(
                            openAlarmId.value!!, text,
                            this)
                }
            }
        }
    }

    fun closeAlarm() {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            repo.closeAlarm(openAlarmId.value!!)
        }
    }
}
