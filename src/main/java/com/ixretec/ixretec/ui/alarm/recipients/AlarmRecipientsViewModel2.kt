/*
 * Drives an alarm-recipients screen. The active account's community id is combined with a reload
 * flag into a context, and each context change re-queries service availability, default and
 * personal recipients, and paged member lists. Search results follow the context together with the
 * search text. Pending additions and removals are held in two lists: addCompany and removeCompany
 * move a company between them and update the repository's personal recipients. saveRecipients
 * sends both lists and clears each one once its save succeeds, while cancel clears both and resets
 * participants for the active community.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.Recipients
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageListViewModel.CombinedLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.repository2.AccountRepository
import app.repository2.ActiveState
import app.repository2.AlarmRecipientsRepository
import app.repository2.MembersRepository
import app.repository2.ServiceRepository

class AlarmRecipientsViewModel2(
    internal val recipientsRepository: AlarmRecipientsRepository,
    private val accountRepository: AccountRepository,
    membersRepository: MembersRepository,
    serviceRepository: ServiceRepository
) : ViewModel() {

    /**
     * The reload flag is carried alongside the community id so that a change to either one yields
     * a new context and re-runs every repository call keyed on it.
     */
    data class RecipientsContext(
        val communityId: String,
        val reload: Boolean
    )

    data class SearchRecipientsQuery(
        val communityId: String,
        val query: String?
    )

    /**
     * Starts at false. A StateFlow ignores a value equal to its current one, so calling
     * setReload(true) twice emits only one context.
     */
    private val reload = MutableStateFlow(false)
    private val searchText = MutableStateFlow<String?>(null)

    private val environment = accountRepository.getAccountAndEnvironmentFlow()

    // Only emits once the active account has a community
    private val contextFlow: Flow<RecipientsContext> = combine(
        reload,
        environment
    ) { reload, account: ActiveState? ->
        account?.environment?.communityId?.let { RecipientsContext(it, reload) }
    }.filterNotNull()

    /**
     * Collected in the ViewModel's scope, so upstream collection stops once the ViewModel is
     * cleared.
     */
    private val contextLive: LiveData<RecipientsContext> =
        contextFlow.asLiveData(viewModelScope.coroutineContext)

    private val service: LiveData<Resource<Service>> =
        Transformations.switchMap(contextLive, ServiceLiveDataMapper(serviceRepository))

    val serviceAvailable: LiveData<Boolean> =
        Transformations.map(service, CanConfigureRecipientsMapper())

    val membersResource: LiveData<Resource<List<AlarmRecipientCompany>>> =
        contextLive.switchMap { context ->
            recipientsRepository.getDefaultRecipients(context.communityId, context.reload)
        }

    val membersUpdateResource: LiveData<Resource<List<AlarmRecipientCompany>>> =
        contextLive.switchMap { context ->
            recipientsRepository.getPersonalRecipients(context.reload)
        }

    val recipients: LiveData<List<AlarmRecipientCompany>> = recipientsRepository.getAllRecipients()

    /**
     * flatMapLatest drops the previous context's paging stream, and cachedIn shares the loaded
     * pages across collectors and configuration changes.
     */
    val allMembers: Flow<PagingData<AlarmRecipientCompany>> = contextFlow
        .flatMapLatest { context ->
            membersRepository.getCompanyMembers(context.communityId)
        }
        .map { pagingData ->
            pagingData.map { result: CompanySearchResult -> AlarmRecipientCompany(result.company) }
        }
        .cachedIn(viewModelScope)

    /**
     * Emits nothing until contextFlow has produced a context, then emits again on every change to
     * either the community or the search text, including null.
     */
    private val searchQueryFlow = combine(contextFlow, searchText) { context, query ->
        SearchRecipientsQuery(context.communityId, query)
    }

    /**
     * transformLatest cancels the search still running for an older query as soon as a newer one
     * arrives.
     */
    val searchResults: Flow<PagingData<AlarmRecipientCompany>> =
        searchQueryFlow.transformLatest(SearchCompaniesFlow(membersRepository)).cachedIn(viewModelScope)

    val recipientCount: Flow<Int> = reload.transformLatest(RecipientsFlow(this))

    /**
     * Both lists start empty; the !! reads below rely on this initial value.
     */
    private val toAdd = MutableLiveData(emptyList<Company>())
    private val toRemove = MutableLiveData(emptyList<Company>())

    /**
     * True while either pending list holds a company.
     */
    val hasChanges: LiveData<Boolean> =
        CombinedLiveData(toAdd, toRemove) { list1, list2 ->
            !(list1.isNullOrEmpty() && list2.isNullOrEmpty())
        }

    fun setReload(value: Boolean) {
        reload.value = value
    }

    fun addCompany(company: Company) {
        // Adding removes one matching entry from toRemove, but the + allows duplicates. For
        // example, removing company A and then adding it leaves toRemove [] and toAdd [A].
        toAdd.value = toAdd.value!! + company
        toRemove.value = toRemove.value!! - company
        recipientsRepository.addPersonalRecipient(company)
    }

    fun saveRecipients(): LiveData<Pair<Resource.Status, Resource.Status>> {
        // Company ids are captured here, so edits made after this call are not part of this save.
        val added = Recipients().apply { companies = toAdd.value!!.map { company -> company.id } }
        val removed = Recipients().apply { companies = toRemove.value!!.map { company -> company.id } }

        // The first status belongs to the added list and the second to the removed list. Both
        // begin as LOADING, and each source overwrites only its own half.
        return MediatorLiveData<Pair<Resource.Status, Resource.Status>>().apply {
            value = Pair(Resource.Status.LOADING, Resource.Status.LOADING)
            addSource(recipientsRepository.saveAddedRecipients(added)) { res ->
                if (res.status == Resource.Status.SUCCESS) toAdd.value = emptyList()
                value = Pair(res.status, value!!.second)
            }
            addSource(recipientsRepository.saveRemovedRecipients(removed)) { res ->
                if (res.status == Resource.Status.SUCCESS) toRemove.value = emptyList()
                value = Pair(value!!.first, res.status)
            }
        }
    }

    fun setSearchQuery(query: String?) {
        searchText.value = query
    }

    fun removeCompany(company: Company) {
        // This mirrors addCompany: removing after an add drops the company from toAdd and queues
        // it in toRemove.
        toAdd.value = toAdd.value!! - company
        toRemove.value = toRemove.value!! + company
        recipientsRepository.removePersonalRecipient(company)
    }

    fun cancel() {
        toAdd.value = emptyList()
        toRemove.value = emptyList()

        // Runs on the IO dispatcher. When there is no active community or it has no id, nothing is
        // reset.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            accountRepository.getActiveCommunity()?.id?.let { communityId ->
                recipientsRepository.resetParticipants(communityId)
            }
        }
    }
}
