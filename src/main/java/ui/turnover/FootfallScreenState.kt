package ui.turnover

import com.ixretec.ixretec.api.model.FootfallConfig
import com.ixretec.ixretec.api.model.FootfallData
import com.ixretec.ixretec.api.model.Interval
import com.ixretec.ixretec.api.model.RangeFilter
import com.ixretec.ixretec.api.model.Zone
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges

/**
 * What the footfall screen shows: the service's configuration (provider, zones, intervals) and the chart data
 * with the filters it was made for. The one item of [FootfallChartAdapter]; a change of the chart or of the
 * configuration rebinds only that part ("chart", "config").
 */
data class FootfallScreenState(
    val config: FootfallConfig,
    val data: List<FootfallData>,
    val rangeFilters: List<RangeFilter>,
    val selectedZone: Zone?,
    val selectedInterval: Interval?
) : ContentComparableChanges {
    val footfall get() = data
    val lastSyncDate get() = config.lastSyncTime
    val provider get() = config.providerName
    val providerLogo get() = config.providerLogo
    val zones get() = config.zones
    val intervals get() = config.intervals

    override fun areIdsEqual(other: ContentComparable?) = other is FootfallScreenState

    override fun areContentsEqual(other: ContentComparable?) = other == this

    override fun getChangePayload(other: ContentComparable?): Any? {
        if (other !is FootfallScreenState) return null
        val changes = mutableMapOf<String, Any>()
        if (other.data != data || other.rangeFilters != rangeFilters) changes["chart"] = true
        // a state without a chart (loading, failed) has no filters: rebound, its placeholders' selection would clear the query's
        if (other.rangeFilters.isNotEmpty() && (other.config != config || other.selectedZone != selectedZone || other.selectedInterval != selectedInterval)) changes["config"] = true
        return changes.ifEmpty { null }
    }
}
