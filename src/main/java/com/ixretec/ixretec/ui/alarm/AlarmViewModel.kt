/*
 * Supplies the alarm screen's chat data from AccountRepository and ChatRepository. Writing to
 * refreshTrigger makes participants switch to a fresh LiveData from getChatChannels. createAlarm
 * returns a one-shot LiveData that reports loading before the repository's result.
 */
package com.ixretec.ixretec.ui.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.mvp.Resource
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.ChatRepository

class AlarmViewModel constructor(
    private val accountRepository: AccountRepository,
    private val repo: ChatRepository
) : ViewModel() {

    private val refreshTrigger = MutableLiveData<Boolean>()

    private val channelIdTrigger = MutableLiveData<String>()

    private val channelId: LiveData<String> = channelIdTrigger

    /**
     * The account flow is collected only while the LiveData is observed, within the view model's
     * coroutine context.
     */
    private val account: LiveData<Account?> = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)

    /**
     * switchMap drops the previous source on each trigger, so only the latest request reaches
     * observers. Nothing is emitted until a trigger value is set.
     */
    val participants: LiveData<Resource<List<ChatChannelListItem>>> =
        refreshTrigger.switchMap { repo.getChatChannels(it) }

    private val channel: LiveData<Resource<ChatChannel>> = channelId.switchMap {
        // With no id, this falls back to LiveDataUtils.create() instead of querying the
        // repository.
        it?.let {
            repo.getChatChannel(
                it,
                true
            )
        } ?: LiveDataUtils.create()
    }

    fun setRefreshTrigger(bool: Boolean) {
        // Each set dispatches, so repeating the same value still reloads. The flag is passed
        // unchanged to getChatChannels. setValue must run on the main thread.
        refreshTrigger.value = bool
    }

    fun triggerRefresh() {
        this.refreshTrigger.value = true
    }

    /**
     * Every call builds a new LiveData, and the block runs once it is observed. Observers first
     * see loading with null data, then the result of repo.createAlarm.
     */
    fun createAlarm(bulkImport: Boolean): LiveData<Resource<String>> = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading(null))
        emit(repo.createAlarm(bulkImport))
    }

    companion object
}
