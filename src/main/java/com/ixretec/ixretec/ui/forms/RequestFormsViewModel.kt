/*
 * Keeps one FormsQuery in LiveData and derives everything else from it. Setting a query makes
 * switchMap fetch the service and its forms with force set, and the service name and note are
 * mapped from that service resource. The query is also combined with the current account into a
 * SubmissionsQuery, and each paged submissions list is built from that with flatMapLatest. Nothing
 * loads until updateQuery has been called, and reload depends on a query already being set.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import app.repository2.AccountRepository
import app.repository2.RequestFormsRepository
import app.repository2.ServiceRepository
import app.repository.LiveDataUtils

class RequestFormsViewModel(
    private val serviceRepo: ServiceRepository,
    internal val formsRepo: RequestFormsRepository,
    accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Null values are dropped, and repeated equal values are dropped too, so an unchanged value
     * does not trigger new work downstream.
     */
    private val companyIdFlow: Flow<String> =
        CommunityIdFlow(accountRepository.getAccountAndEnvironmentFlow()).filterNotNull().distinctUntilChanged()
    private val userFlow: Flow<Account> =
        accountRepository.getAccountFlow().filterNotNull().distinctUntilChanged()
    /**
     * This is the only writable input: updateQuery and reload set it, and every other LiveData and
     * Flow here is derived from it.
     */
    private val mutableFormsQuery = MutableLiveData<FormsQuery>()
    private val formsQuery: LiveData<FormsQuery> = mutableFormsQuery
    private val formsQueryFlow = formsQuery.asFlow()

    /**
     * combine emits again whenever either source emits. A reload therefore re-emits an equal
     * SubmissionsQuery, because nothing removes repeats, and each flatMapLatest list below
     * restarts its paging.
     */
    private val submissionsQueryFlow: Flow<SubmissionsQuery> =
        combine(
            formsQueryFlow,
            userFlow
        ) { query, account ->
            SubmissionsQuery(query.serviceId, account.activeCompany)
        }

    /**
     * switchMap runs again on every value set, even an equal one. The reloadTime change in reload
     * is what makes a refresh run through here.
     */
    private val serviceResource: LiveData<Resource<Service>> =
        formsQuery.switchMap {
            it?.let { query ->
                // refresh on the first load and on every reload
                val force = true
                serviceRepo.getService(query.communityId, query.serviceId, force)
            } ?: LiveDataUtils.create()
        }

    /**
     * Consecutive Resource values that are equal by equals are dropped, so observers do not see
     * repeated identical states.
     */
    private val formsResource: LiveData<Resource<List<RequestForm>>> =
        formsQuery.switchMap {
            it?.let { query ->
                val force = true
                formsRepo.getForms(query.serviceId, force)
            } ?: LiveDataUtils.create()
        }.distinctUntilChanged() // prevent multiple emissions

    private val serviceName: LiveData<String> =
        serviceResource.map(ServiceNameMapper()::apply)

    private val serviceTitle: LiveData<String> =
        serviceResource.map(ServiceNoteMapper()::apply)

    /**
     * The flow is collected in viewModelScope's context, and repeated booleans are dropped before
     * they reach observers.
     */
    private val loading: LiveData<Boolean> =
        PermissionCheckFlow(ServiceResourceFlow(serviceResource.asFlow()).filterNotNull())
            .filterNotNull()
            .distinctUntilChanged()
            .asLiveData(viewModelScope.coroutineContext)


    data class FormsQuery(
        val serviceId: String,
        val communityId: String,
        val reloadTime: Long?
    )

    data class SubmissionsQuery(val serviceId:String, val myEntityId:String)



    val forms: LiveData<Resource<List<RequestForm>>>
        get() = formsResource

    val serviceNameValue:LiveData<String>
        get() = serviceName

    val serviceTitleValue:LiveData<String>
        get() = serviceTitle

    val loadingState:LiveData<Boolean>
        get() = loading

    val formsQueryLiveData:LiveData<FormsQuery>
        get() = formsQuery


    /**
     * A new query is set only when none exists yet or the serviceId differs. With "s1" already
     * set, a call with "c2" and "s1" changes nothing, even though the communityId differs.
     */
    fun updateQuery(communityId:String, serviceId:String) {
        if (!(formsQuery.value != null && serviceId == formsQuery.value?.serviceId)) {
            mutableFormsQuery.value = FormsQuery(serviceId, communityId, null)
        }
    }

    /**
     * The current query is copied with a new reloadTime so the switchMap fetches run again. If no
     * query is set yet, the value stays null.
     */
    fun reload() {
        mutableFormsQuery.value = formsQuery.value?.copy(reloadTime = System.currentTimeMillis())
    }

    /**
     * cachedIn keeps the paged data in viewModelScope, so collectors share one load and it
     * survives while the ViewModel does.
     */
    val allSubmissions =
        submissionsQueryFlow.flatMapLatest {
             formsRepo.pageFilteredSubmissions(
                serviceId = it.serviceId, query = it.myEntityId
             )
        }.cachedIn(viewModelScope)

    val pendingSubmissions =
        submissionsQueryFlow.flatMapLatest {
            formsRepo.pageSubmissionsForService(it.serviceId)
        }.cachedIn(viewModelScope)

    val approvedSubmissions =
        submissionsQueryFlow.flatMapLatest {
            formsRepo.pageSubmissionsWithQuery(it.serviceId, it.myEntityId)
        }.cachedIn(viewModelScope)

    val draftSubmissions =
        submissionsQueryFlow.flatMapLatest {
            formsRepo.pageFilteredSubmissions(it.serviceId, null)
        }.cachedIn(viewModelScope)

    val rejectedSubmissions =
        submissionsQueryFlow.flatMapLatest {
            formsRepo.pageSubmissions(it.serviceId)
        }.cachedIn(viewModelScope)

    /**
     * transformLatest cancels the running transform each time a new SubmissionsQuery arrives.
     */
    val completedSubmissions: Flow<PagingData<RequestSubmission>> =
        submissionsQueryFlow.transformLatest(RequestFormsFlatMapLatest(this))
            .cachedIn(viewModelScope)
}
