/*
 * Holds the booking screen's state: the selected service and the bookable filters (time and
 * categories) feed derived streams. selectService writes serviceQuery, and serviceSelection passes
 * on only changed values. From each selection come the service details, its name and description,
 * and three paged booking flows. The selection and filters are also combined into bookableQuery,
 * which drives bookables. lastLoadedTime is shared by reload and that combiner and decides whether
 * a query asks the repository to reload.
 */
package com.ixretec.ixretec.ui.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableCategory
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageListViewModel
import com.ixretec.ixretec.ui.services.ServiceQuery
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.BookingRepository
import app.repository2.ServiceRepository
import java.util.Calendar

class BookingViewModel(
    private val serviceRepo: ServiceRepository,
    private val bookingRepo: BookingRepository,
    accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Built only by the bookableQuery combiner, where time is whole seconds and reload is true
     * when that time differs from the previous query's.
     */
    data class BookableListQuery(
        val serviceId: String, val communityId: String,
        val reload: Boolean, val time: Long, val categories: List<BookableCategory>
    )

    /**
     * Categories start empty; the filter setters below replace this value through copy instead of
     * changing it in place.
     */
    data class BookableFilters(
        val time: Calendar, val categories: List<BookableCategory> = listOf()
    )

    private val communityIds: Flow<String?> = accountRepository.getAccountAndEnvironmentFlow()
        .map { a -> a?.environment?.communityId }
        .distinctUntilChanged()

    private val account: LiveData<Account?> = accountRepository.getAccountFlow()
        .asLiveData(viewModelScope.coroutineContext)
        .distinctUntilChanged()

    val filters = MutableLiveData(BookableFilters(Calendar.getInstance()))

    /**
     * Null only if filters holds null, which none of the setters here assign.
     */
    val filterTime get() = filters.value?.time

    private val serviceQuery = MutableLiveData<ServiceQuery>()
    val serviceSelection: LiveData<ServiceQuery> = serviceQuery.distinctUntilChanged()

    /**
     * If the same serviceId is already selected and force is false, nothing changes, even when
     * communityId differs. Otherwise a new ServiceQuery is posted, with force passed as its third
     * argument.
     */
    fun selectService(communityId: String, serviceId: String, force: Boolean) {
        serviceSelection.value?.let {
            if (serviceId == it.serviceId && !force) return
        }
        serviceQuery.value = ServiceQuery(serviceId, communityId, force)
    }

    fun refreshBookable(bookableId: String) {
        viewModelScope.launch {
            // Uses the current query's time in seconds, or null before any query exists.
            bookingRepo.refreshBookable(bookableId, bookableQuery.value?.time)
        }
    }

    fun reload() {
        // Clearing lastLoadedTime first makes the next query carry reload = true. Assigning
        // filters its own value re-emits it, because filters is a plain MutableLiveData with no
        // distinct-value check.
        lastLoadedTime = null
        filters.value = filters.value
    }

    fun getBookable(bookableId: String): LiveData<Bookable?> =
        bookingRepo.getBookableOnce(bookableId)
            .distinctUntilChanged()
            .asLiveData(viewModelScope.coroutineContext)

    fun getBookableCategories(serviceId: String): LiveData<List<BookableCategory>> =
        bookingRepo.getCategories(serviceId)
            .distinctUntilChanged()
            .asLiveData(viewModelScope.coroutineContext)


    fun removeCategory(category: BookableCategory) {
        // The !! relies on filters starting non-null and every setter storing a copy.
        val old = filters.value!!
        filters.value = old.copy(categories = old.categories.filter { it != category })
    }

    fun setCategories(categories: List<BookableCategory>) {
        filters.value = filters.value!!.copy(categories = categories)
    }

    fun setTime(time: Calendar) {
        filters.value = filters.value!!.copy(time = time)
    }

    private var lastLoadedTime: Long? = null

    private val serviceSelectionFlow: Flow<ServiceQuery> = serviceSelection.asFlow()

    private val bookableQuery: LiveData<BookableListQuery?> =
        MessageListViewModel.CombinedLiveData(serviceSelection, filters) { p, f ->
            if (p == null || f == null) {
                null
            } else {
                // Drops the milliseconds. For example, 90_500 ms becomes 90, so time changes
                // smaller than one second give the same query time.
                val time = f.time.timeInMillis / 1000
                // Changing only the categories keeps the same time, so reload stays false; a new
                // second, or the null left by reload, makes it true.
                val reload = lastLoadedTime == null || lastLoadedTime != time
                BookableListQuery(p.serviceId, p.communityId, reload, time, f.categories).also {
                    lastLoadedTime = time
                }
            }
        }

    /**
     * A null selection maps to an empty LiveData, so no service request is made.
     */
    private fun serviceToResource(r: ServiceQuery?): LiveData<Resource<Service>> = if (r == null) {
        LiveDataUtils.create() // Empty live data
    } else serviceRepo.getService(r.communityId, r.serviceId, r.reload)

    /** The service selected by [selectService] */
    private val service = serviceSelection.switchMap(::serviceToResource)

    /** The name of the selected service */
    val serviceName = service.map { r -> ServiceNameMapper().apply(r).orEmpty() }

    /** Text taken from the selected service by [GeneralNoteMapper] */
    val serviceDescription: LiveData<String> = Transformations.map(service, GeneralNoteMapper())

    /** A [LiveData] of [List]s of bookables that match [bookableQuery] */
    val bookables: LiveData<Resource<List<Bookable>>> = bookableQuery.switchMap { q ->
        if (q == null) LiveDataUtils.create() else bookingRepo.getBookables(q.serviceId, q.reload, q.time, q.categories)
    }

    /**
     * flatMapLatest drops the previous service's pages when the selection changes. cachedIn shares
     * the loaded pages among collectors for as long as viewModelScope lasts; the two flows below
     * work the same way.
     */
    @ExperimentalCoroutinesApi
    val availabilityEvents: Flow<PagingData<Booking>> = serviceSelectionFlow.flatMapLatest {
        bookingRepo.getBookingPagesWithLimit(it.communityId, it.serviceId)
    }.cachedIn(viewModelScope)

    @ExperimentalCoroutinesApi
    val serviceBookingEvents = serviceSelectionFlow.flatMapLatest {
        bookingRepo.getBookingPagesForService(it.serviceId)
    }.cachedIn(viewModelScope)

    @ExperimentalCoroutinesApi
    val bookingEvents = serviceSelectionFlow.flatMapLatest {
        bookingRepo.getBookingPagesForCommunity(it.communityId, it.serviceId)
    }.cachedIn(viewModelScope)
}
