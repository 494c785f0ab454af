/*
 * Feeds a discounts screen: the current community id, taken from the account and environment flow,
 * drives both the discounts service lookup (its name and general note as LiveData) and two paged
 * discount lists. The all list and the favorites list each combine the community id, their own
 * search text and the shared sort into a query, and switch to a fresh paging flow whenever that
 * query changes. Setters push new search text or sort into state flows, and toggleFavorite writes
 * the favorite flag back through the repository in the ViewModel's scope.
 */
package com.ixretec.ixretec.ui.discounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountsConfig
import com.ixretec.ixretec.repositories.DiscountQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository2.AccountRepository
import app.repository2.DiscountsRepository
import app.repository2.ServiceRepository
import app.repository.LiveDataUtils

class DiscountsViewModel(private val serviceRepository: ServiceRepository,
                         private val discountsRepository: DiscountsRepository,
                         accountRepository: AccountRepository) : ViewModel() {

    /**
     * A null account, environment or community id maps to null, and distinctUntilChanged keeps an
     * unchanged id from restarting the service lookup and the paged queries downstream.
     */
    private val communityIds =
            accountRepository.getAccountAndEnvironmentFlow()
                    .map { it?.environment?.communityId }
                    .distinctUntilChanged()

    val account = accountRepository.getAccountFlow()
            .asLiveData(viewModelScope.coroutineContext)
            .distinctUntilChanged()

    // get the service
    private val serviceResource =
            Transformations.switchMap(communityIds.asLiveData(viewModelScope.coroutineContext)) { id ->
                id?.let {
                    // When the id is null the switchMap yields an empty LiveData instead, so the
                    // service name and note fall back to empty strings.
                    serviceRepository.getIxretecService(id, IxretecService.DISCOUNTS, false)
                } ?: LiveDataUtils.empty()
            }

    // get service name from the service
    val serviceName =
            Transformations.map(serviceResource) {
                it?.data?.name ?: ""
            }

    // get service description for display
    val serviceNote =
            Transformations.map(serviceResource) {
                (it?.data?.config as DiscountsConfig?)?.noteGeneral ?: ""
            }

    /**
     * Sort
     */
    private val sortState = MutableStateFlow(Discount.Sort.NEWEST)

    /**
     * Exposed read-only, so only setSort changes the order that both lists share.
     */
    val sort: StateFlow<Discount.Sort>
        get() = sortState

    /**
     * All
     */
    private val searchQueryState = MutableStateFlow<String?>(null)

    /**
     * combine emits only after every source has a value, so nothing is queried until the first
     * community id arrives; a null id is dropped, leaving the list on its last query, and equal
     * consecutive queries are not sent again.
     */
    private val allQuery =
            combine(communityIds, searchQueryState, sort) { communityId, query, direction ->
                communityId?.let {
                    DiscountQuery(communityId, query, direction)
                }
            }
                    .filterNotNull()
                    .distinctUntilChanged()

    /**
     * flatMapLatest cancels the previous paging flow when a new query arrives, and cachedIn keeps
     * loaded pages in viewModelScope so a re-collecting screen reuses them instead of reloading.
     */
    val allDiscounts =
            allQuery.flatMapLatest { query -> discountsRepository.pagedDiscounts(query) }
                    .cachedIn(viewModelScope)


    fun setSearchQuery(query:String?) {
        searchQueryState.value = query
    }

    /**
     * Favorites
     */
    private val favoriteQueryState = MutableStateFlow<String?>(null)

    val favoriteQueryText: StateFlow<String?>
        get() = favoriteQueryState

    /**
     * Built like allQuery but from the favorites search text, so the two lists filter
     * independently while sharing the community and the sort.
     */
    private val favoriteQuery =
            combine(communityIds, favoriteQueryText, sort) { communityId, searchQuery, direction ->
                communityId?.let {
                    DiscountQuery(communityId, searchQuery, direction)
                }
            }
                    .filterNotNull()
                    .distinctUntilChanged()

    val favoriteDiscounts =
            favoriteQuery.flatMapLatest { query -> discountsRepository.pagedFavoriteDiscounts(query) }
                    .cachedIn(viewModelScope)

    // single discount, updated whenever it changes
    fun getDiscount(discountId: String): LiveData<Discount> =
            discountsRepository.observeDiscount(discountId).filterNotNull()
                    .distinctUntilChanged()
                    .asLiveData(viewModelScope.coroutineContext)

    /**
     * Favorite
     */

    fun setFavoriteQuery(query: String?) {
        favoriteQueryState.value = query
    }

    /**
     * The action is chosen from the flag on the passed object: a discount whose isFavorite is true
     * is unmarked, any other is marked, and the call runs in viewModelScope so it is cancelled if
     * the ViewModel is cleared.
     */
    fun toggleFavorite(discount: Discount) {
        viewModelScope.launch {
            if (discount.isFavorite) {
                discountsRepository.unMarkFavorite(discount)
            } else {
                discountsRepository.markFavorite(discount)
            }
        }
    }


    /**
     * Sort
     */
    fun setSort(sort: Discount.Sort) {
        // A new sort changes both allQuery and favoriteQuery, so both lists reload in the new
        // order.
        sortState.value = sort
    }
}
