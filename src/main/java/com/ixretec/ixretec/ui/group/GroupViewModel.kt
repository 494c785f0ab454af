/*
 * Exposes one group's quick list and three paged member lists (companies, households, accounts),
 * all driven by a single query that the screen sets through updateQuery. The query sits in a state
 * flow that starts as null and is filtered, so nothing loads until updateQuery is first called.
 * Each new query replaces the earlier loads: switchMap swaps the quick list source, and
 * flatMapLatest cancels the earlier paging searches.
 */
package com.ixretec.ixretec.ui.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import app.group.quicklist.GroupQuery
import app.repository2.MembersRepository

class GroupViewModel(
    private val memberRepo: MembersRepository
) : ViewModel() {

    /**
     * A state flow keeps only the latest value, so rapid updateQuery calls may skip straight to
     * the last query.
     */
    private val queryState = MutableStateFlow<GroupQuery?>(null)
    private val queryFlow = queryState.filterNotNull()

    /**
     * Runs only while observed; switchMap drops the previous getGroup2 LiveData when a new query
     * arrives.
     */
    val quickListLiveData: LiveData<Resource<QuickList>> =
        queryFlow.asLiveData(viewModelScope.coroutineContext).switchMap {
            memberRepo.getGroup2(it.communityId, it.quicklistId, it.reload)
        }

    /**
     * cachedIn keeps the loaded pages in viewModelScope so collectors share them and keep them
     * across configuration changes.
     */
    val companiesFlow: Flow<PagingData<ProfileListItem>> =
        queryFlow.flatMapLatest {
            memberRepo.searchProfiles(
                MembersRepository.MemberListQuery(
                    type = SearchResponseType.COMPANIES,
                    query = mapOf("wg" to it.quicklistId),
                    communityId = it.communityId
                )
            )
        }.cachedIn(viewModelScope)

    /**
     * Same search as companiesFlow; only the response type differs.
     */
    val householdFlow: Flow<PagingData<ProfileListItem>> =
        queryFlow.flatMapLatest {
            memberRepo.searchProfiles(
                MembersRepository.MemberListQuery(
                    type = SearchResponseType.HOUSEHOLD,
                    query = mapOf("wg" to it.quicklistId),
                    communityId = it.communityId
                )
            )
        }.cachedIn(viewModelScope)

    val accountsFlow: Flow<PagingData<ProfileListItem>> =
        queryFlow.flatMapLatest {
            memberRepo.searchProfiles(
                MembersRepository.MemberListQuery(
                    type = SearchResponseType.ACCOUNTS,
                    query = mapOf("wg" to it.quicklistId),
                    communityId = it.communityId
                )
            )
        }.cachedIn(viewModelScope)

    fun updateQuery(communityId: String, quicklistId: String, reload: Boolean) {
        // GroupQuery takes quicklistId before communityId, which is the reverse of this method's
        // parameter order.
        queryState.value = GroupQuery(quicklistId, communityId, reload)
    }

}
