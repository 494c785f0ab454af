/*
 * Builds the turnover screen's LiveData from the account's environment. A query made of community,
 * company and a reload flag drives the open reports, the report history, a paged history listing
 * and the turnover service config. The query only emits when an environment exists and its company
 * is not a group. Reporters come from the service config's quick list, or from the company's
 * accounts when the first entry of that list has no accounts. setInitialReload sets the reload
 * flag once, requestReload makes the query emit again, and retryRefresh refreshes the current
 * paged listing.
 */
package com.ixretec.ixretec.ui.turnover

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverConfig
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReporters
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.repository2.AccountRepository
import app.repository2.MembersRepository2
import app.repository2.ServiceRepository
import app.repository2.TurnoverRepository

class TurnoverListViewmodel(
    accountRepository: AccountRepository,
    turnoverRepository: TurnoverRepository,
    serviceRepository: ServiceRepository,
    profileRepository: MembersRepository2,
): ViewModel() {

    data class TurnoverQuery(val community: String, val activeCompany: String, val reload: Boolean)

    private val accountState = accountRepository.getAccountAndEnvironmentFlow()
    private val reloadRequested = MutableStateFlow(false)
    private val reloadCount = MutableStateFlow(0)

    val company = accountRepository.getFullCompanyFlow()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Makes setInitialReload take effect on its first call only, so later calls cannot reset a
     * reload flag that requestReload has already set.
     */
    private var queryApplied = false

    /**
     * combine emits whenever any input emits. The value of reloadCount is ignored, but each
     * increment forces a fresh TurnoverQuery even when community, company and reload are
     * unchanged.
     */
    private val query = combine(
        accountState,
        reloadRequested,
        reloadCount
    ) { state, reload, _ ->
        if (state != null && !state.environment.company.group) {
            TurnoverQuery(state.environment.communityId, state.environment.companyId, reload)
        } else null
    }
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)


    val openReports: LiveData<Resource<List<OpenTurnoverReport>>> = query.switchMap {
        turnoverRepository.getOpenTurnoverReports(
            it.community,
            it.activeCompany,
            it.reload
        )
    }

    val reports: LiveData<Resource<List<TurnoverReport>>> = query.switchMap {
        turnoverRepository.getTurnoverReportHistory(
            it.community,
            it.activeCompany,
            it.reload
        )
    }

    /**
     * Each emitted query creates a new paged listing, and pagedList and refreshState below switch
     * to the latest one.
     */
    private val fullHistoryListing = query.map { query ->
        turnoverRepository.getPagedTurnoverReports(query)
    }

    val pagedList = Transformations.switchMap(fullHistoryListing) {
        it.pagedList
    }
    val refreshState = Transformations.switchMap(fullHistoryListing) {
        it.refreshState
    }

    val service = query.switchMap {
        serviceRepository.getIxretecService(it.community, IxretecService.TURNOVER, false)
    }
    /**
     * Stays null while the service resource has no data, so hasContact is false until the config
     * has loaded.
     */
    val contact = service.map { it.data?.let { data -> (data.config as TurnoverConfig).contact } }
    val hasContact = contact.map { it != null }
    private val quickList = service.map {
        it.data?.let { data -> (data.config as TurnoverConfig).turnoverReportersMyCompany }
    }

    val reporters: LiveData<TurnoverReporters>

    init {
        // Only the first entry of list.accounts is used, and its companyId is copied onto every
        // member. The count comes from accountCount, not from the size of the mapped list, and it
        // becomes 0 when the quick list is null.
        val quickListReporters = quickList.map {
            it?.let { list ->
                TurnoverReporters(
                    list.accounts?.getOrNull(0)?.accounts?.map { account ->
                        MemberAccount(
                            account.id,
                            companyId = list.accounts[0].companyId,
                            name = account.name,
                            email = account.email,
                            contact = account.contact,
                            function = account.function,
                            functions = account.functions,
                            image = account.image,
                            companies = account.companies ?: ArrayList(),
                            roles = emptyList()
                        )
                    } ?: emptyList(),
                    list.accountCount
                )
            } ?: TurnoverReporters(emptyList(), 0)
        }

        val accountsOfCompany = company.switchMap {
            profileRepository.getAccountsOfCompany(it!!.id, true)
        }
        val accountReporters: LiveData<TurnoverReporters> = accountsOfCompany.map {
            // The count equals the list size here, and a resource without data gives an empty list
            // with count 0.
            it.data?.let { TurnoverReporters(it, it.size)} ?: TurnoverReporters(emptyList(), 0)
        }

        // Fall back to all accounts of the company when the configured quick list has no reporters
        reporters = quickList.switchMap {
            // A quick list whose first entry has an empty or null accounts list falls back to
            // accountReporters. A null quick list keeps quickListReporters, which yields an empty
            // list with count 0.
            if (it != null && it.accounts?.getOrNull(0)?.accounts.isNullOrEmpty()) {
                accountReporters
            } else {
                quickListReporters
            }
        }
    }

    fun setInitialReload(value: Boolean) {
        if (!queryApplied) {
            reloadRequested.value = value
            queryApplied = true
        }
    }

    fun requestReload() {
        // A StateFlow ignores setting the same value again, so once the flag is true, the counter
        // is bumped instead. For example, the first call turns the flag from false to true, and
        // the second call changes the count from 0 to 1, so each call makes the query emit.
        if (reloadRequested.value) {
            reloadCount.value = reloadCount.value + 1
        } else {
            reloadRequested.value = true
        }
    }

    fun retryRefresh() {
        // Does nothing if no query has emitted yet or if the listing has no refresh action.
        fullHistoryListing.value?.refresh?.invoke()
    }
}
