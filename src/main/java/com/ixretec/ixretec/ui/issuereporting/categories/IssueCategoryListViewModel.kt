/*
 * Drives a drill-down browser of issue categories for the account's current community. The
 * community id from the account repository's flow and the selected category both feed one mediator
 * query. Each change rebuilds the query, and switchMap swaps in the repository's category list for
 * it. Selections are pushed onto a breadcrumb stack, and going back pops it and reselects the new
 * top.
 */
package com.ixretec.ixretec.ui.issuereporting.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.mvp.Resource
import app.repository2.AccountRepository
import app.repository2.IssueRepository2
import app.repository.LiveDataUtils
import extensions.withDefault
import kotlinx.coroutines.flow.map
import java.util.LinkedList

class IssueCategoryListViewModel(private val accountRepository: AccountRepository, private val issueRepo: IssueRepository2) : ViewModel() {

    data class IssueCategoryQuery(val communityId: String? = null, val parentCategoryId: String? = null)

    /**
     * Read only when a query is built, and applied only while no parent category is selected.
     */
    private var rootOnly: Boolean = false

    private val communityId = accountRepository.getAccountAndEnvironmentFlow().map { it?.environment?.communityId }.asLiveData(viewModelScope.coroutineContext)

    private var query = MediatorLiveData<IssueCategoryQuery>()

    private val selectedCategory: MutableLiveData<IssueCategory?> = MutableLiveData()
    /**
     * Used as a stack: push and peek work on the head, so the newest selection comes first. The
     * list is changed in place and then reassigned so that observers are notified.
     */
    private val mutableBreadCrumbs: MutableLiveData<LinkedList<IssueCategory>> =
        MutableLiveData<LinkedList<IssueCategory>>().withDefault(LinkedList())

    val breadCrumbs: LiveData<LinkedList<IssueCategory>>
        get() = mutableBreadCrumbs

    // Breadcrumbs are stored as a stack, so they are reversed to show the root first
    val breadCrumbText: LiveData<CharSequence> = mutableBreadCrumbs.map { breadCrumbs ->
        breadCrumbs.reversed().joinToString(" - ") { category -> category.name }
    }

    val categories: LiveData<Resource<List<IssueCategory>>> = query.switchMap { categoryQuery -> categoriesFor(categoryQuery) }

    init {
        query.addSource(communityId) { onCommunityIdChanged(it) }
        query.addSource(selectedCategory) { onCategoryChanged(it) }
    }

    private fun onCommunityIdChanged(communityId: String?) {
        // Keeps the current parent when the community changes; the first emission creates the
        // query.
        query.value = query.value?.copy(communityId = communityId) ?: IssueCategoryQuery(communityId = communityId)
    }

    private fun onCategoryChanged(category: IssueCategory?) {
        query.value = query.value?.copy(parentCategoryId = category?.id) ?: IssueCategoryQuery(parentCategoryId = category?.id)
    }

    private fun categoriesFor(query: IssueCategoryQuery?): LiveData<Resource<List<IssueCategory>>> {
        return when {
            // Until a community id is known, nothing is fetched.
            query?.communityId == null -> LiveDataUtils.absentLiveData()
            else -> issueRepo.getCategories(query.communityId, query.parentCategoryId, rootOnly && query.parentCategoryId == null)
        }
    }

    fun setRootOnly(value: Boolean) {
        rootOnly = value
        // rootOnly is not observed, so setting the null selection again makes the mediator rebuild
        // the query and switchMap fetch with the new flag.
        if (selectedCategory.value == null) {
            // Force the query LiveData to reset
            selectedCategory.value = null
        }
    }

    fun goBack() {
        mutableBreadCrumbs.value = mutableBreadCrumbs.value!!.apply {
            pop()
        }

        // Once the last crumb is popped, peek gives null, which returns the list to the top level.
        selectedCategory.value = mutableBreadCrumbs.value!!.peek()
    }

    fun selectCategory(category: IssueCategory) {
        selectedCategory.value = category
        mutableBreadCrumbs.value = mutableBreadCrumbs.value!!.apply { push(category) }
    }

    fun selectedCategory(): MutableLiveData<IssueCategory?> {
        return selectedCategory
    }

}
