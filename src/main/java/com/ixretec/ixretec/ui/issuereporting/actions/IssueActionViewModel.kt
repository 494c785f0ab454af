/*
 * Drives the actions on a single reported issue: setting an issue id loads the issue, then the
 * issue-reporting service of the issue's group. The service and the issue's current assignees are
 * then combined to run a paged search of assignable accounts. User picks are kept in
 * selectedAssignees, apart from the search, and sent by saveAssignees. The action methods read the
 * loaded issue, so they need it to hold data first.
 */
package com.ixretec.ixretec.ui.issuereporting.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.LiveDataUtils
import app.repository2.IssueRepository2
import app.repository2.MembersRepository
import app.repository2.ServiceRepository
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Assignee
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.EditAssignee
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.IssueReportingConfig
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * This view model will lazily load the issue, service and assignees each time an issue is set. A service is needed
 * in order to search for assignable users.
 */
class IssueActionViewModel(
    private val issueRepo: IssueRepository2,
    private val serviceRepo: ServiceRepository,
    private val membersRepo: MembersRepository,
) : ViewModel() {
    private val issueId = MutableLiveData<String>()

    /**
     * switchMap drops the previous issue's load whenever a new id is set.
     */
    val issue: LiveData<Resource<IssueV2>> = issueId.switchMap(::loadIssue)

    private val service = issue.switchMap(::loadAssignees)
    /**
     * Only the service data is kept, and repeated equal values are filtered out so the search does
     * not restart without a real change.
     */
    private val serviceFlow = service.map(::toService).asFlow().distinctUntilChanged()

    private val assigneeMapFlow = issue.asFlow()
        .map { it?.data?.assignees?.map { a -> SearchResultHolder(a.account.id, null,"account", a.account.copy(activeCompany = a.company.id, companies = listOf(a.company))) } }
        .distinctUntilChanged()


    /**
     * Emits only after both flows have produced a value, then again whenever either changes.
     */
    private val assigneeQuery = combine(
        serviceFlow,
        assigneeMapFlow,
    ) {
        service, assignees -> AssigneeQuery(assignees, service )
    }

    /**
     * flatMapLatest cancels the running search when the query changes; cachedIn shares the paged
     * results across collectors for the view model's lifetime.
     */
    val assignees = assigneeQuery.flatMapLatest {
        if (it.service != null && it.existingAssignees != null) {
            val groupId = (it.service.config as IssueReportingConfig).assigneeGroup?.id.orEmpty()
            membersRepo.searchProfiles(
                MembersRepository.MemberListQuery(
                    communityId = it.service.communityId,
                    type = SearchResponseType.ACCOUNTS,
                    query = mapOf("wg" to groupId),
                    loggedIn = true,
                    initialItems = it.existingAssignees
                )
            )
        } else {
            // Until both the service and the assignees are known, the list stays empty.
            flowOf(PagingData.empty())
        }
    }.cachedIn(viewModelScope)

    // Assignees picked by the user, keyed by profile id
    val selectedAssignees = MutableStateFlow<Map<String, ProfileListItem>>(emptyMap())

    private fun loadIssue(issueId: String) =
        issueRepo.getIssue(issueId, false)

    /**
     * Loads the service, not assignees; with no issue data an empty LiveData keeps the chain
     * waiting.
     */
    private fun loadAssignees(issue: Resource<IssueV2>?) =
        if (issue?.data != null) {
            serviceRepo.getIxretecService(issue.data.inGroupId, IxretecService.ISSUEREPORTING, false)
        } else {
            LiveDataUtils.empty()
        }

    private fun toService(service: Resource<Service>?) = service?.data

    fun removeAssignee(item: ProfileListItem) {
        // Assigning a new map makes the StateFlow emit; removing an absent id changes nothing.
        selectedAssignees.value = selectedAssignees.value - item.id
    }

    fun addAssignee(item: ProfileListItem) {
        // Adding an id already present replaces its entry.
        selectedAssignees.value = selectedAssignees.value + (item.id to item)
    }

    fun updateStatus(status: IssueStatus) = issueRepo.updateStatus(issue.value!!.data!!, status)

    fun attachFiles(files: List<File>) = issueRepo.addAttachments(issue.value!!.data!!, files)

    /**
     * Sends the whole current selection, each entry with its company id.
     */
    fun saveAssignees() =
        issueRepo.editAssignees(
            issue.value!!.data!!,
            selectedAssignees.value.values.map { EditAssignee(it.id, it.companyId) }
        )

    fun setIssueId(issueId: String) {
        // Setting the same id again is ignored, so the issue is not reloaded.
        if (this.issueId.value == null || this.issueId.value != issueId) {
            this.issueId.value = issueId
        }
    }

    fun setAssignees(assignees: List<Assignee>) {
        // Replaces the selection; if two assignees share an id, the last one wins.
        selectedAssignees.value = assignees.map { ProfileListItem.fromAccount(it.account, it.company) }.associateBy { it.id }
    }

    private data class AssigneeQuery(
        val existingAssignees: List<SearchResultHolder<Account>>? = null,
        val service: Service? = null
    )
}
