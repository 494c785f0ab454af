/*
 * Exposes the channel list for the active environment's community and tracks which channel is
 * selected. The account and environment flow and a reload flag both feed a mediator query. Each
 * new query re-runs switchMap, which asks the repository for channels, or returns an empty
 * LiveData while no community is known. The selected channel and its id are derived from that list
 * through the two mapper classes. Activating, following and marking read go straight to the
 * repository.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.mvp.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.ActiveState
import app.repository2.ChannelRepository

class ChannelListViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    accountRepository: AccountRepository
) : ViewModel() {
    data class ChannelsQuery(val community: String?, val activeCompany: String?, val reload:Boolean, val isPrelaunch:Boolean)

    /**
     * Collected only while something observes it, directly or through channelsQuery, so its value
     * stays null until the channel list is observed.
     */
    private val activeState: LiveData<ActiveState?> =
                accountRepository.getAccountAndEnvironmentFlow().asLiveData(viewModelScope.coroutineContext)
    private val reloadTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val channelsQuery: MediatorLiveData<ChannelsQuery> = MediatorLiveData()
    /**
     * Reads selectedChannelId when the query arrives, so the repository gets the id picked from
     * the previously loaded list. While community is null, an empty LiveData is served instead.
     */
    private val channelsData: LiveData<Resource<List<Channel>>> = Transformations.switchMap(channelsQuery) { query ->
        when {
            query.community != null -> {
                channelRepository.getChannels(query.community, query.reload, false,
                    selectedChannelId.value,
                    viewModelScope)
            }
            else -> LiveDataUtils.empty()
        }
    }
    private var reloading: Boolean = false
    /**
     * distinctUntilChanged suppresses re-emission when a reload yields an equal selected channel,
     * so observers react only to real selection changes.
     */
    val selectedChannel: LiveData<Channel?> = Transformations.distinctUntilChanged(
        Transformations.map(channelsData, SelectedChannelMapper())
    )
    val selectedChannelId: LiveData<String?> = Transformations.distinctUntilChanged(
        Transformations.map(selectedChannel, ChannelIdMapper())
    )
    val channels: LiveData<Resource<List<Channel>>> get() {return this.channelsData}


    init {
        // Seeded first so the copy calls below have something to copy; with a null value, each
        // copy would leave the query null.
        channelsQuery.value = ChannelsQuery(null, null, false, false)
        // Copies only when community or company actually differs, so repeated flow emissions for
        // the same environment don't restart the load. Example: a state with community c1 and
        // company k1, while the query already holds c1 and k1, leaves the query untouched.
        channelsQuery.addSource(activeState) { state ->
            if (channelsQuery.value?.community != state?.environment?.communityId ||
                channelsQuery.value?.activeCompany != state?.environment?.companyId
            ) {
                channelsQuery.value = channelsQuery.value?.copy(
                    community = state?.environment?.communityId,
                    activeCompany = state?.environment?.companyId
                )
            }
        }
        // Every set of reloadTrigger, even to the same value, posts a new query and makes
        // switchMap call getChannels again. The flag stays in the query until it is set to false.
        channelsQuery.addSource(reloadTrigger) { reload ->
            channelsQuery.value = channelsQuery.value?.copy(reload = reload)
        }

    }

    fun triggerReload() {
        // setValue must run on the main thread.
        reloadTrigger.setValue(true)
    }

    fun setReloadTrigger(value: Boolean) {
        reloadTrigger.value = value
    }


    fun setActiveChannel(channel: Channel) {
        // Skips the repository call when this channel is already the selected one.
        if (selectedChannelId.value != channel.id) {
            viewModelScope.launch {
                channelRepository.setChannelAsActive(channel.communityId, channel.id, false)
            }
        }
    }

    fun setActiveChannel(communityId: String, channelId:String, active: Boolean){
        viewModelScope.launch {
            channelRepository.setChannelAsActive(communityId, channelId, active)
        }
    }

    fun setReloading(value: Boolean){
        reloading = value
    }

    fun unfollow(channel: Channel): LiveData<Resource<Channel>> {
        return channelRepository.unFollowChannel(channel)
    }

    fun follow(channel: Channel): LiveData<Resource<Channel>> {

        return channelRepository.followChannel(channel)
    }

    /**
     * Returns 0 when no list is loaded yet, the position of the first selected channel otherwise,
     * or -1 if none is selected. For example, [a, b selected, c] gives 1.
     */
    fun selectedIndex(): Int{
        var index = 0
        val channelList = channels.value?.data ?: return index
        for (chan in channelList){
            if (chan.isSelected) return index
            index += 1
        }
        return -1
    }

    fun markChannelRead(channelId: String) {
        // Throws NullPointerException if activeState holds no value yet, for instance before
        // anything has observed the channel list.
        channelRepository.markChannelRead(activeState.value!!.environment.communityId,channelId)
    }
}
