/*
 * Serves a community's member lists to the UI as paged flows, all driven by the non-null community
 * from the account repository. Each list restarts for a new community through flatMapLatest and is
 * cached in the view model scope. Search results also react to the search query state.
 */
package com.ixretec.ixretec.ui.memberlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.SearchResponseType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.repository2.AccountRepository
import app.repository2.IssueRepository
import app.repository2.MembersRepository

class MemberListViewModel(
    private val accountRepository: AccountRepository,
    private val membersRepository: MembersRepository,
    private val issueRepo: IssueRepository,
) : ViewModel() {

    /**
     * Null values are dropped, so every flow below waits until a community is known.
     */
    private val communityFlow = accountRepository.getCommunityFlow().filterNotNull()

    // Emits the member page types of the current community.
    val memberPageTypes: LiveData<List<String>> = MemberNameFlow(communityFlow)
        .asLiveData(viewModelScope.coroutineContext)

    val companiesPages: Flow<PagingData<ProfileListItem>>
    val householdPages: Flow<PagingData<ProfileListItem>>
    val membersPages: Flow<PagingData<ProfileListItem>>

    val searchQuery = MutableStateFlow<String?>(null)
    /**
     * Rebuilds the query on any community or search change. A null search gives a null query map,
     * and distinctUntilChanged skips equal repeats.
     */
    private var membersQueryFlow: Flow<MembersRepository.MemberListQuery> = combine(
        communityFlow,
        searchQuery, // Search only if exists.
    ) { community, query ->
        MembersRepository.MemberListQuery(
            community.id,
            SearchResponseType.BOTH,
            query?.let { mapOf("q" to it) }
        )
    }.distinctUntilChanged()

    private val refreshing =
        MutableStateFlow(true)
    /**
     * Only queries with a non-empty "q" reach searchProfiles. Clearing the search to null or ""
     * therefore keeps the last results shown instead of loading an unfiltered list.
     */
    val filteredMembers = membersQueryFlow
        .filter { it.query?.get("q")?.isNotEmpty() == true }
        .flatMapLatest(membersRepository::searchProfiles)
        .cachedIn(viewModelScope)

    init {
        // A new community cancels the previous pager. cachedIn keeps loaded pages for later
        // collectors while the view model lives.
        companiesPages = communityFlow.flatMapLatest {
            membersRepository.getEntityMembers(it.id, SearchResponseType.COMPANIES)
        }.cachedIn(viewModelScope)

        householdPages = communityFlow.flatMapLatest {
            membersRepository.getEntityMembers(it.id, SearchResponseType.HOUSEHOLD)
        }.cachedIn(viewModelScope)

        membersPages = communityFlow.flatMapLatest {
            membersRepository.getAccountMembers(it.id)
        }.cachedIn(viewModelScope)
    }

    val quickLists = communityFlow.flatMapLatest { membersRepository.getQuickLists(it.id) }

    fun refresh() {
        viewModelScope.launch {
            // Reads the active community once, at call time. If there is none, nothing is updated.
            accountRepository.getActiveCommunity()?.let {
                membersRepository.updateFavoriteGroups(it.id)
            }
        }
    }

    /**
     * Setting an equal value emits nothing, because StateFlow skips values equal to its current
     * one.
     */
    fun setSearchQuery(search: String?) {
        searchQuery.value = search
    }

}
