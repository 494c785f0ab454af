/*
 * Builds the issue reporting screen's state from the account's current community and a filter
 * state the UI sets. Community and filters combine into one issue query, and each distinct query
 * drives two paged issue lists that differ only in the myIssues flag. Service details follow the
 * community alone.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository2.AccountRepository
import app.repository2.IssueQuery
import app.repository2.IssueRepository2
import app.repository2.ServiceRepository
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.IssueFilters
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class IssueReportingViewModel(
    private val serviceRepo: ServiceRepository,
    private val accountRepository: AccountRepository,
    private val issueRepo: IssueRepository2
) : ViewModel() {
    /**
     * Null communities are dropped, so the query, the service and both issue lists wait for the
     * first non-null community.
     */
    private val communityFlow = accountRepository.getCommunityFlow().filterNotNull()
    private val filtersState = MutableStateFlow(IssueFilters())

    val filters: StateFlow<IssueFilters>
        get() = filtersState

    fun setFilters(filters: IssueFilters) {
        filtersState.value = filters
    }

    /**
     * Recomputed on every filter change; mapLatest drops a count still in progress when newer
     * filters arrive.
     */
    val activeFilterCount =
        filtersState
            .mapLatest { it.activeCount }
            .asLiveData(viewModelScope.coroutineContext)

    var account = accountRepository
        .getAccountFlow()
        .asLiveData(viewModelScope.coroutineContext)
        private set

    /**
     * Issue query van de huidige community en filters
     */
    private val issueQueryFlow =
        communityFlow
            .combine(filtersState) { community, filters -> IssueQuery(community.id, filters) }
            .distinctUntilChanged()


    /**
     * switchMap moves to a fresh service LiveData for each community that is emitted.
     */
    val service =
        communityFlow
            .asLiveData(viewModelScope.coroutineContext)
            .switchMap { company -> serviceRepo.getIxretecService(company.id, IxretecService.ISSUEREPORTING, false) }

    /**
     * flatMapLatest cancels the previous paging flow when the query changes, and cachedIn keeps
     * loaded pages in viewModelScope so later collectors reuse them.
     */
    val issues = issueQueryFlow.flatMapLatest { q ->
        issueRepo.getIssuesPaged(q.copy(filters = q.filters.copy(myIssues = false)))
    }.cachedIn(viewModelScope)

    /**
     * Same query, but with myIssues forced to true, whatever the user's filter holds.
     */
    val filteredIssues = issueQueryFlow.flatMapLatest { q ->
        issueRepo.getIssuesPaged(q.copy(filters = q.filters.copy(myIssues = true)))
    }.cachedIn(viewModelScope)

}
