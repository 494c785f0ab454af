/*
 * Holds a recipients context and pages recipient target items for it. Setting a context builds a
 * new TargetingRecipientsDataSource through a map of the context LiveData, and targets switches to
 * that source's recipients. refresh and selectTarget act on the current source, so they do nothing
 * before setContext is called or while targets has no observer.
 */
package com.ixretec.ixretec.ui.targeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.paging.TargetingRecipientsDataSource
import app.repository.LiveDataUtils
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.services.TargetingApi
import com.ixretec.ixretec.ui.targeting.TargetingViewModel.ListItem

class TargetingRecipientsViewModel(
    private val targetingApi: TargetingApi

) : ViewModel() {

    data class RecipientsContext(val quickList: QuickList, val targetType: String)

    private val contextSource = MutableLiveData<RecipientsContext>()

    /**
     * Each new context creates a new data source scoped to viewModelScope, replacing the one
     * stateData held.
     */
    private val stateData = contextSource.map {

        it?.let {
            TargetingRecipientsDataSource(
                viewModelScope, targetingApi, it.targetType, it.quickList
            )
        }
    }

    /**
     * Without a source, an empty LiveData keeps targets backed by something.
     */
    private val targetsData = stateData.switchMap {
        it?.getRecipients() ?: LiveDataUtils.empty()
    }

    val targets: LiveData<List<ListItem.TargetItem>> get() = targetsData

    fun setContext(list: QuickList, targetType: String) {
        contextSource.value = RecipientsContext(list, targetType)
    }

    /**
     * Asks the current source for the next page; no-op if no source exists.
     */
    fun refresh() {
        stateData.value?.loadMore()
    }

    /**
     * Removes the chosen target from the current source's list.
     */
    fun selectTarget(targetItem: ListItem.TargetItem) {
        stateData.value?.removeItem(targetItem)
    }

}
