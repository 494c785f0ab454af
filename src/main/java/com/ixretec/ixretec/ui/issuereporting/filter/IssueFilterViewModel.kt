/*
 * Holds the filter choices for an issue list as one LiveData of an immutable IssueFilters value.
 * Each setter or toggle copies the current value with one field changed and stores the copy, so
 * observers always get a new object. It also keeps the chosen Service, which both suspend search
 * methods need to build CommunityApi.searchMembers calls and turn the results into ProfileListItem
 * rows. setService must be called before either search, since both read the service with !!.
 */
package com.ixretec.ixretec.ui.issuereporting.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.repository2.AccountRepository

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueFilters
import com.ixretec.ixretec.api.model.IssueReportingConfig
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.services.CommunityApi

class IssueFilterViewModel(
        accountRepository: AccountRepository,
        private val communityApi: CommunityApi
) : ViewModel() {

    private val currentAccount = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)
    /**
     * Starts with a default IssueFilters() and every writer stores a non-null value, which the !!
     * reads below rely on. LiveData.value may only be set on the main thread, so these setters
     * must be called from there.
     */
    private val filters = MutableLiveData(IssueFilters())

    private var service: Service? = null

    // Orders search results by descending score
    private class ScoreComparator : Comparator<SearchResultHolder<*>> {
        override fun compare(o1: SearchResultHolder<*>?, o2: SearchResultHolder<*>?): Int {
            // The arguments are swapped to sort in descending order. compareValues treats null as
            // smallest, so scores 2.0, null and 0.9 sort as 2.0, 0.9, null.
            return compareValues(o2?.score, o1?.score)
        }
    }

    fun setFilters(filters: IssueFilters) {
        this.filters.value = filters
    }

    fun setService(service: Service?) {
        this.service = service
    }

    fun setSearchText(text: String?) {
        // The text is stored in the createdAt field of the filters.
        filters.value = filters.value!!.copy(createdAt = text)
    }

    fun setLastActivity(title: String?) {
        filters.value = filters.value!!.copy(lastActivity = title)
    }

    fun setCategory(category: IssueCategory) {
        filters.value = filters.value!!.copy(category = category.id, categories = listOf(category))
    }

    fun setNote(note: String?) {
        filters.value = filters.value!!.copy(
                issueNumber = if (note?.isNotBlank() == false) null else note
        )
    }

    fun toggleStatus(status: IssueStatus, isChecked: Boolean) {
        // Falls back to the default status collection if no filters are set. plus and minus return
        // new collections, so the previous filter value is left unchanged.
        val s = filters.value?.status ?: IssueFilters().status
        val newStatus = if (isChecked) {
            s.plus(status)
        } else {
            s.minus(status)
        }
        filters.value = filters.value!!.copy(
                status = newStatus
        )
    }

    fun toggleReportedByAccount(account: Account, isChecked: Boolean) {
        val reportedByAccount = if (isChecked) {
            // The id list is copied with the account id added or removed, and the rest of the
            // filters stay as they were.
            filters.value!!.reportedByAccount.plus(account.id)
        } else {
            filters.value!!.reportedByAccount.minus(account.id)
        }
        filters.value = filters.value!!.copy(reportedByAccount = reportedByAccount)
    }

    fun toggleAssignee(account: Account, isChecked: Boolean) {
        val assigneeAccount = if (isChecked) {
            filters.value!!.assigneeAccount.plus(account.id)
        } else {
            filters.value!!.assigneeAccount.minus(account.id)
        }
        filters.value = filters.value!!.copy(assigneeAccount = assigneeAccount)
    }

    fun addReporter(reporter: ProfileListItem?) {
        // A null reporter changes nothing. Companies go to the company lists and every other
        // profile type goes to the account lists. The id list and the item list are updated
        // together so they stay in step.
        var f = filters.value ?: IssueFilters()
        if (reporter != null) {
            f = if (reporter.profileType == ProfileListItem.TYPE.COMPANY) {
                f.copy(
                        reportedByCompany = f.reportedByCompany.plus(reporter.id),
                        reportedByCompanyItems = f.reportedByCompanyItems.plus(reporter)
                )
            } else {
                f.copy(
                        reportedByAccount = f.reportedByAccount.plus(reporter.id),
                        reportedByAccountItems = f.reportedByAccountItems.plus(reporter)
                )
            }
            filters.value = f
        }
    }

    fun removeReporter(reporter: ProfileListItem?) {
        // This mirrors addReporter. minus removes the reporter by equality, so the removed item
        // must equal the one that was added.
        var f = filters.value ?: IssueFilters()
        if (reporter != null) {
            f = if (reporter.profileType == ProfileListItem.TYPE.COMPANY) {
                f.copy(
                        reportedByCompany = f.reportedByCompany.minus(reporter.id),
                        reportedByCompanyItems = f.reportedByCompanyItems.minus(reporter)
                )
            } else {
                f.copy(
                        reportedByAccount = f.reportedByAccount.minus(reporter.id),
                        reportedByAccountItems = f.reportedByAccountItems.minus(reporter)
                )
            }
            filters.value = f
        }
    }

    fun getFilters(): LiveData<IssueFilters> {
        return filters
    }

    fun getService(): Service? {
        return service
    }

    fun resetFilters() {
        filters.value = IssueFilters()
    }

    fun clearCategory() {
        // Both the single category id and the category list are cleared, matching the two fields
        // that setCategory sets.
        filters.value = filters.value!!.copy(category = null, categories = null)
    }

    suspend fun searchReportedBy(query: String): List<ProfileListItem> {
        // Throws if setService has not been given a non-null service.
        val communityId = getService()!!.communityId
        val r = communityApi.searchMembers(
                communityId,
                mapOf("q" to query),
                1,
                60,
                SearchResponseType.BOTH.toString(),
                "accounts.object.companies"
        )
        return if (r.isSuccessful) {
            val l: MutableList<SearchResultHolder<*>> = mutableListOf()
            r.body()!!.run {
                l.addAll(companies)
                l.addAll(households)
                l.addAll(accounts)
                // Companies, households and accounts are merged and sorted by score, so the loop
                // below keeps the highest-scoring entry for each id.
                if (l.size > 1) l.sortWith(ScoreComparator())
            }

            // Keep only the first item per profile id
            val distinctList = mutableListOf<ProfileListItem>()
            for (item in l) {
                // Results whose obj is neither Account nor Company map to null and are skipped.
                val itemData = when (item.obj) {
                    is Account -> ProfileListItem.fromAccount(item.obj as Account, null)
                    is Company -> ProfileListItem.fromCompany(item.obj as Company)
                    else -> null
                }
                // This scans linearly for an existing id, so only the first item for each id is
                // kept. A failed response yields an empty list, not an exception.
                if (itemData != null
                        && (distinctList.isEmpty()
                                || !distinctList.any { it.id == itemData.id })
                ) {
                    distinctList.add(itemData)
                }
            }
            distinctList
        } else {
            emptyList()
        }
    }

    suspend fun searchAssignedTo(query: String): List<ProfileListItem> {
        // Throws if the service config is not an IssueReportingConfig or has no assignee group.
        // The group id is sent as "wg" to limit the search to that group.
        val config: IssueReportingConfig = getService()!!.config as IssueReportingConfig
        val group = config.assigneeGroup?.id!!
        val communityId = getService()!!.communityId
        val r = communityApi.searchMembers(
                communityId,
                mapOf("wg" to group, "q" to query),
                1,
                60,
                SearchResponseType.ACCOUNTS.toString(),
                "accounts.object.companies"
        )
        return if (r.isSuccessful) {
            // Only accounts are requested and mapped here. Unlike searchReportedBy, no sorting or
            // removal of duplicates is done.
            r.body()!!.accounts.map { ProfileListItem.fromAccount(it.obj as Account, null) }
        } else {
            emptyList()
        }
    }
}
