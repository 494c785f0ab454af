/*
 * Drives the footfall screen for the signed-in account's community. The community id loads the
 * footfall service, whose config feeds the name, zone and interval streams and seeds a query. Each
 * value set on that query loads a chart from the repository. The setters push filter changes
 * through queryChanges, which the query mediator folds into the current query, so the chart
 * reloads with the new range, zone or interval. The screen state combines the service and the
 * chart, and a paged report list is loaded separately for each community.
 */
package com.ixretec.ixretec.ui.footfall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.FootfallChart
import com.ixretec.ixretec.api.model.FootfallConfig
import com.ixretec.ixretec.api.model.FootfallData
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.model.Interval
import com.ixretec.ixretec.api.model.RangeFilter
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.Zone
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageListViewModel.CombinedLiveData
import java.util.Date
import kotlinx.coroutines.flow.map
import app.repository.LiveDataUtils
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository2.AccountRepository
import app.repository2.FootfallRepository
import app.repository2.ServiceRepository
import ui.turnover.FootfallScreenState

class FootfallViewModel(
    private val serviceRepository: ServiceRepository,
    accountRepository: AccountRepository,
    private val footfallRepository: FootfallRepository
) : ViewModel() {

    /**
     * Null when there is no account or environment; the switchMaps below then fall back to
     * LiveDataUtils.empty().
     */
    private val communityId = accountRepository
        .getAccountAndEnvironmentFlow()
        .map { it?.environment?.communityId }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * distinctUntilChanged stops a repeated equal resource from re-seeding the query and reloading
     * the chart.
     */
    private val service = communityId.switchMap {
        it?.let { serviceRepository.getIxretecService(it, IxretecService.FOOTFALL, false) }
            ?: LiveDataUtils.empty()
    }.distinctUntilChanged()

    val serviceName = service.map(ServiceNameMapper())

    val serviceDescription = service.map(ServiceDescriptionMapper())

    private val lastSyncTime = service.map(ServiceSyncTimeMapper())

    private val serviceDetail = service.map(ProviderNameMapper())

    private val serviceFile = service.map(ProviderLogoMapper())

    val zones = service.map(ZonesMapper())

    val intervals = service.map(IntervalsMapper())

    /**
     * Holds the query the chart is loaded for; only the two sources added in init set it.
     */
    private val query = MediatorLiveData<FootfallQuery>()

    /**
     * Keeps the last filters set through the setters. The setters read it before query, so filters
     * set earlier carry into later changes.
     */
    private val queryChanges = MutableLiveData<FootfallQuery>()

    /**
     * Every value set on query starts a new repository load, even one equal to the previous value;
     * the setters skip unchanged values to avoid that.
     */
    private val chart = query.switchMap {
        it?.let {
            footfallRepository.getFootfallChart(
                it.communityId,
                it.dateRange,
                it.zone,
                it.interval
            )
        } ?: LiveDataUtils.empty()
    }

    private val rangeFilters = chart.map(RangeFilterMapper())

    private val footfallData = chart.map(ChartDataMapper())

    /**
     * Reads zones.value at the moment the chart emits, so a match depends on zones already holding
     * a value; selectedInterval works the same way.
     */
    private val selectedZone = chart.map {
        zones.value?.firstOrNull { zone -> zone.id == it.data?.activeFilters?.zone }
    }

    private val selectedInterval = chart.map {
        intervals.value?.firstOrNull { interval -> interval.key == it.data?.activeFilters?.interval }
    }

    /**
     * The paged reports are cached in viewModelScope, so re-observing for the same community does
     * not restart paging.
     */
    private val reportResource = communityId.switchMap {
        it?.let {
            footfallRepository
                .getFootfallReports(it)
                .cachedIn(viewModelScope)
        } ?: LiveDataUtils.empty()
    }

    val screenState = CombinedLiveData(service, chart, ScreenStateBuilder)

    /**
     * A service emission resets the query to its community with no filters; a queryChanges
     * emission then overlays the chosen filters onto it.
     */
    init {
        query.addSource(service) { onServiceLoaded(this, it) }

        query.addSource(queryChanges) { onQueryChanged(this, it) }
    }

    val report: LiveData<PagingData<FootfallReport>>
        get() = reportResource

    fun setRangeFilter(newValue: RangeFilter?) {
        val currentQuery = queryChanges.value ?: query.value
        if (newValue?.key != currentQuery?.dateRange) {
            queryChanges.value = currentQuery?.copy(dateRange = newValue?.key)
        }
    }

    /**
     * Changing the interval also clears the date range, e.g. (c1, "w", z1, "d") set to interval
     * "h" becomes (c1, null, z1, "h").
     */
    fun setInterval(newValue: Interval?) {
        val currentQuery = queryChanges.value ?: query.value
        if (newValue?.key != currentQuery?.interval) {
            queryChanges.value = currentQuery?.copy(dateRange = null, interval = newValue?.key)
        }
    }

    fun setZone(newValue: Zone?) {
        val currentQuery = queryChanges.value ?: query.value
        if (newValue?.id != currentQuery?.zone) {
            queryChanges.value = currentQuery?.copy(zone = newValue?.id)
        }
    }

    /**
     * Loads a single report straight from the repository, outside the LiveData chain.
     */
    suspend fun fetchReport(reportId: String): FootfallReport? =
        footfallRepository.getFootfallReport(reportId)

    private class ServiceNameMapper : (Resource<Service>?) -> String {

        override fun invoke(resource: Resource<Service>?): String =
            resource?.data?.name ?: ""
    }

    private class ServiceDescriptionMapper : (Resource<Service>?) -> String? {

        /**
         * Casts config to FootfallConfig, so a service with another config type throws
         * ClassCastException; the sync time mapper below does the same.
         */
        override fun invoke(resource: Resource<Service>?): String? =
            resource?.data?.let { (it.config as FootfallConfig).description }
    }

    private class ServiceSyncTimeMapper : (Resource<Service>?) -> Date? {

        override fun invoke(resource: Resource<Service>?): Date? =
            resource?.data?.let { (it.config as FootfallConfig).lastSyncTime }
    }

    // Marks the filter matching the chart's active range as selected.
    private class RangeFilterMapper : (Resource<FootfallChart>) -> List<RangeFilter> {

        override fun invoke(resource: Resource<FootfallChart>): List<RangeFilter> {
            // A loading or failed resource without data gives an empty list. toMutableList copies
            // only the list, so isSelected is set on the chart's own RangeFilter objects.
            val chart = resource.data ?: return emptyList()
            return chart.rangeFilters.toMutableList().onEach {
                it.isSelected = it.key == chart.activeFilters.range
            }
        }
    }

    private object ScreenStateBuilder : (Resource<Service>?, Resource<FootfallChart>?) -> FootfallScreenState? {

        override fun invoke(service: Resource<Service>?, chart: Resource<FootfallChart>?): FootfallScreenState? {
            // There is no screen state until the service has a FootfallConfig; a null config
            // becomes null through the safe cast and returns null.
            val config = service?.data?.config as FootfallConfig? ?: return null
            val data = chart?.data
            val rangeFilters = if (data == null) emptyList() else data.rangeFilters.toMutableList().onEach {
                it.isSelected = it.key == data.activeFilters.range
            }
            // Zone and interval are looked up in the service config, matched by the chart's active
            // filter ids.
            val zone = config.zones?.find { zone ->
                zone.id == data?.activeFilters?.zone
            }
            val interval = config.intervals?.find { interval ->
                interval.key == data?.activeFilters?.interval
            }

            // Chart points are sorted by period start, oldest first.
            return FootfallScreenState(
                config = config,
                data = data?.data.orEmpty().sortedWith(ChartDataStartComparator()),
                rangeFilters = rangeFilters,
                selectedZone = zone,
                selectedInterval = interval
            )
        }

        private class ChartDataStartComparator : Comparator<FootfallData> {

            override fun compare(a: FootfallData, b: FootfallData): Int {
                val thisStart = a.period.startDate
                val thatStart = b.period.startDate
                // Compares epoch milliseconds, so the order is ascending by start time.
                return compareValues(thisStart.time, thatStart.time)
            }
        }
    }

    companion object {

        private fun onServiceLoaded(model: FootfallViewModel, service: Resource<Service>?) {
            // Each service emission with data replaces the query with a new one holding only the
            // community id, which clears range, zone and interval and reloads the chart.
            service?.data?.let { model.query.value = FootfallQuery(it.communityId) }
        }

        // Applies the changed filters to the current query, keeping its community.
        private fun onQueryChanged(model: FootfallViewModel, changes: FootfallQuery) {
            // Changes that arrive before the service has set a query are dropped.
            model.query.value?.let {
                model.query.value = it.copy(
                    dateRange = changes.dateRange,
                    zone = changes.zone,
                    interval = changes.interval
                )
            }
        }

        /**
         * Orders footfall data by period start in the same way as ChartDataStartComparator.
         */
        class FootfallDataStartComparator : Comparator<FootfallData> {

            override fun compare(a: FootfallData, b: FootfallData): Int =
                compareValues(a.period.startDate.time, b.period.startDate.time)
        }

        /**
         * Null filter fields are passed to the repository unchanged, and copy lets a setter change
         * one filter while keeping the rest.
         */
        private data class FootfallQuery(
            val communityId: String,
            val dateRange: String? = null,
            val zone: String? = null,
            val interval: String? = null
        )
    }
}
