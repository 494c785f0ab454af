/*
 * Shows each FootfallScreenState in a RecyclerView as a grouped bar chart, plus zone, interval and
 * date-range spinners. The DiffUtil callback asks the state objects for identity, equality and
 * change payloads. A payload map then lets onBindViewHolder rebind only the chart ("chart") or
 * only the filters ("config"). bindChart builds the current-year and previous-year data sets and
 * passes them to configureChart. bindFilters fills the spinners and turns user picks into
 * FilterListener calls. In those calls, spinner position 0 stands for "none" and is sent as null.
 */
package ui.turnover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColorComparisonBinding
import app.binding.FootfallChartBinding
import dates.DateFormats
import com.bumptech.glide.Glide
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.FootfallData
import com.ixretec.ixretec.api.model.Interval
import com.ixretec.ixretec.api.model.RangeFilter
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.Zone
import com.ixretec.ixretec.ui.login.sign_up.MySpinnerAdapter
import com.ixretec.ixretec.util.resolveThemeColor
import com.ixretec.ixretec.util.glide.applyDefaultOptions
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.min

internal class FootfallChartAdapter(
    private val filterListener: FilterListener,
) : ListAdapter<FootfallScreenState, FootfallChartAdapter.FootfallViewHolder>(
    object : DiffUtil.ItemCallback<FootfallScreenState>() {
        override fun areItemsTheSame(
            oldItem: FootfallScreenState,
            newItem: FootfallScreenState,
        ): Boolean = oldItem.areIdsEqual(newItem)

        override fun areContentsTheSame(
            oldItem: FootfallScreenState,
            newItem: FootfallScreenState,
        ): Boolean = oldItem.areContentsEqual(newItem)

        override fun getChangePayload(
            oldItem: FootfallScreenState,
            newItem: FootfallScreenState,
        ): Any? = oldItem.getChangePayload(newItem)
    },
) {
    override fun onBindViewHolder(holder: FootfallViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // An empty payload list means a full rebind. Otherwise only the first payload is read. Each
    // recognised key rebinds its section, and unknown keys are ignored. For example, a map holding
    // only "chart" redraws the chart but leaves the spinners untouched.
    override fun onBindViewHolder(holder: FootfallViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> {
                val viewState = getItem(position)
                val payload = payloads[0]
                // The payload is expected to be a map keyed by section names.
                val map = payload as Map<String, Any>
                map.keys.forEach {
                    when (it) {
                        "chart" -> holder.bindChart(viewState)
                        "config" -> holder.bindFilters(viewState)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootfallViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemBinding = FootfallChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FootfallViewHolder(itemBinding, filterListener)
    }

    class FootfallViewHolder(
        private val binding: FootfallChartBinding,
        val filterListener: FilterListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun configureChart(
            chart: BarChart,
            data: BarData,
            xAxisLabelFormatter: ValueFormatter,
        ) {
            // With two data sets, a group is groupSpace + 2 × (barWidth + barSpace) = 0.3 + 2 ×
            // (0.3 + 0.05) = 1.0 x-units wide. So group i spans [i, i+1], which matches the
            // index-based x values and the axis range of 0 to entryCount. groupBars lays the sets
            // out in BarData order, so within each group the previous-year bar comes first.
            val barWidth = 0.3f
            data.barWidth = barWidth
            data.groupBars(0f, barWidth, 0.05f)

            val colorOnSurface = itemView.context.resolveThemeColor(R.attr.colorOnSurface)
            data.setValueTextColor(colorOnSurface)
            data.setDrawValues(false)

            chart.data = data
            chart.isHighlightPerDragEnabled = false
            chart.setPinchZoom(false)
            chart.setScaleEnabled(false)

            chart.xAxis.apply {
                valueFormatter = xAxisLabelFormatter
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                granularity = 1f
                textColor = colorOnSurface
                axisLineColor = colorOnSurface
                // With centered labels, label values fall between whole x positions, for example
                // 0.5. PeriodLabelFormatter truncates them back to the group index.
                setCenterAxisLabels(true)

                axisMinimum = 0f
                // Data set 0 is the previous-year set. It has one entry per footfall item, the
                // same count as the current set.
                axisMaximum = data.getDataSetByIndex(0).entryCount.toFloat()
            }

            chart.axisLeft.apply {
                setDrawAxisLine(true)
                axisMinimum = 0.1f
                granularity = 1f
                textColor = colorOnSurface
                axisLineColor = colorOnSurface
                valueFormatter = LargeValueFormatter()
                setDrawGridLines(true)
                enableGridDashedLine(10f, 10f, 0f)
            }

            chart.axisRight.apply {
                axisMinimum = 0f
                isEnabled = false
            }

            chart.legend.apply {
                isEnabled = true
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                orientation = Legend.LegendOrientation.HORIZONTAL
                form = Legend.LegendForm.CIRCLE
            }

            val markerView = ChartMarkerView(itemView.context)
            markerView.chartView = chart
            chart.marker = markerView

            // This is skipped for empty data, where the visible-range limits would mean nothing.
            // data.entryCount counts the entries of both sets.
            if (data.entryCount > 0) {
                val minDisplayTime = 5f

                // At most five groups are visible at once, and more are reached by scrolling. With
                // fewer groups the minimum shrinks to match: with 3 periods the minimum is 3 and
                // the maximum is 5.
                chart.setVisibleXRangeMinimum(min(data.getDataSetByIndex(0).entryCount.toFloat(), minDisplayTime))
                chart.setVisibleXRangeMaximum(minDisplayTime)
            }

            chart.description = null
            chart.setDrawGridBackground(false)
            chart.setBorderColor(colorOnSurface)
            chart.animateXY(1000, 1000)
        }

        fun bind(viewData: FootfallScreenState) {
            // A full bind does the filters first, then the chart.
            bindFilters(viewData)
            bindChart(viewData)
        }

        fun bindChart(viewData: FootfallScreenState) {
            val labels = ArrayList<TurnoverPeriod>()
            val currentValues = ArrayList<BarEntry>()
            val previousValues = ArrayList<BarEntry>()

            // x is the list index, so group i shows footfall item i. Both entries keep the
            // FootfallData as their data so the marker can read it back.
            viewData.footfall.forEachIndexed { index, it ->
                val value = index.toFloat()
                currentValues.add(BarEntry(value, it.value.toFloat(), it))
                // A missing previous-year value is drawn as a zero-height bar.
                previousValues.add(BarEntry(value, it.valuePreviousYear?.toFloat() ?: 0f, it))
                labels.add(it.period)
            }

            // The legend label of the current set is the name of the first selected range filter,
            // or null if none is selected.
            val selectedRangeName = viewData.rangeFilters.firstOrNull { it.isSelected }?.name
            val currentDataSet = BarDataSet(currentValues, selectedRangeName).apply {
                color = itemView.context.resolveThemeColor(R.attr.colorPrimary)
                highLightColor = itemView.context.resolveThemeColor(R.attr.colorPrimaryVariant)
            }

            val previousDataSet = BarDataSet(previousValues, itemView.context.getString(R.string.footfall_graph_label_previous)).apply {
                color = ContextCompat.getColor(itemView.context, R.color.gray_300)
                // Highlighting is off for previous-year bars, so only current-year bars open the
                // marker.
                isHighlightEnabled = false
            }

            val data = BarData(previousDataSet, currentDataSet)
            configureChart(binding.chart, data, PeriodLabelFormatter(labels))

            // Scrolls the view to the last group so the latest period shows. It is skipped when
            // there are no periods.
            if (labels.isNotEmpty()) {
                val targetPosition = labels.size.toFloat() - 1f
                binding.chart.moveViewToAnimated(targetPosition, 0f, YAxis.AxisDependency.LEFT, 1500)
            }
        }

        fun bindFilters(viewData: FootfallScreenState) {
            binding.apply {
                val context = itemView.context
                viewData.lastSyncDate?.let {
                    val date = DateFormats.fromPattern("dd-MM-yyyy HH:mm").format(it)
                    binding.lastSync.text = context.getString(R.string.last_synced_on, date)
                }

                // The label text is set only when a provider is present. There is no else branch
                // here.
                if (viewData.provider != null) {
                    binding.providedBy.text = context.getString(R.string.footfall_provided_by)
                }

                viewData.providerLogo?.let {
                    Glide.with(binding.providerLogo)
                        .load(it)
                        .applyDefaultOptions()
                        .into(binding.providerLogo)
                }

                val items = viewData.zones
                val noZone = context.getString(R.string.filter_zone)
                // The placeholder Zone carries the "no zone" text. The listener below treats
                // position 0 as that placeholder.
                var zoneAdapter = MySpinnerAdapter(context, items, Zone("", noZone), ZoneNameGetter, R.layout.selected_spinner_item_small)
                filterZone.adapter = zoneAdapter

                // With fewer than two zones there is nothing to choose, so the spinner is hidden.
                if (viewData.zones.size < 2) filterZone.hide() else filterZone.show()

                // A listener is attached only when a zone is selected. The old listener is removed
                // before setSelection with animate set to false, and a new one is attached after.
                // So the stored selection is applied while no listener is set.
                viewData.selectedZone?.let {
                    binding.filterZone.onItemSelectedListener = null
                    zoneAdapter = binding.filterZone.adapter as MySpinnerAdapter<Zone>
                    filterZone.setSelection(zoneAdapter.getPosition(viewData.selectedZone), false)
                    binding.filterZone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                            // Position 0 is reported as "no zone". Any other position passes the
                            // adapter's item at that position.
                            if (position == 0) {
                                filterListener.onZoneSelected(null)
                            } else {
                                filterListener.onZoneSelected(binding.filterZone.adapter.getItem(position) as Zone)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            // An empty selection is reported the same way as the placeholder.
                            filterListener.onZoneSelected(null)
                        }
                    }
                }

                val intervalItems = viewData.intervals
                val noInterval = context.getString(R.string.filter_interval)
                val intervalAdapter = MySpinnerAdapter(
                    context,
                    intervalItems,
                    Interval("", noInterval),
                    IntervalNameGetter,
                    R.layout.selected_spinner_item_small,
                )
                filterInterval.adapter = intervalAdapter

                // Uses the same rule as zones: fewer than two intervals hides the spinner.
                if (viewData.intervals.size < 2) {
                    binding.filterInterval.hide()
                } else {
                    binding.filterInterval.show()
                }

                // Follows the same steps as the zone spinner: detach the listener, restore the
                // stored selection, then attach a listener that maps position 0 to null.
                viewData.selectedInterval?.let {
                    binding.filterInterval.onItemSelectedListener = null
                    val adapter2 = binding.filterInterval.adapter as MySpinnerAdapter<Interval>
                    filterInterval.setSelection(adapter2.getPosition(viewData.selectedInterval), false)
                    binding.filterInterval.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                            if (position == 0) {
                                filterListener.onIntervalSelected(null)
                            } else {
                                filterListener.onIntervalSelected(binding.filterInterval.adapter.getItem(position) as Interval)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            filterListener.onIntervalSelected(null)
                        }
                    }
                }

                val rangeItems = viewData.rangeFilters
                // The date-range spinner is only rebuilt when range filters exist. Otherwise its
                // adapter and listener stay as they were. Its listener is cleared before the
                // adapter is swapped.
                if (rangeItems.isNotEmpty()) {
                    filterDateRange.onItemSelectedListener = null
                    val noDateRange = context.getString(R.string.filter_date_range)
                    val rangeItem = RangeFilter("", noDateRange)
                    val rangeFilterAdapter = MySpinnerAdapter(
                        context,
                        rangeItems,
                        rangeItem,
                        RangeFilterNameGetter,
                        R.layout.selected_spinner_item_small,
                    )

                    binding.filterDateRange.adapter = rangeFilterAdapter
                    // The first filter flagged as selected is restored. If none is flagged, null
                    // is passed to getPosition.
                    val selected = rangeItems.firstOrNull { it.isSelected }
                    binding.filterDateRange.setSelection(rangeFilterAdapter.getPosition(selected), false)

                    // Unlike zones and intervals, this listener is attached whenever range items
                    // exist, even with no selection.
                    binding.filterDateRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                            if (position == 0) {
                                filterListener.onRangeSelected(null)
                            } else {
                                filterListener.onRangeSelected(binding.filterDateRange.adapter.getItem(position) as RangeFilter)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            filterListener.onRangeSelected(null)
                        }
                    }
                }
            }
        }

        /**
         * Maps axis values to period short names by truncating to the group index. Values past the
         * list fall back to the raw number. For example, with 6 periods, 7.5 truncates to 7, finds
         * no period, and shows "7.5".
         */
        private class PeriodLabelFormatter(
            private val periods: List<TurnoverPeriod>,
        ) : ValueFormatter() {
            override fun getAxisLabel(
                value: Float,
                axis: AxisBase?,
            ): String? {
                val labelPeriod = periods.getOrNull(value.toInt())
                return labelPeriod?.chartNameShort ?: value.toString()
            }
        }

        private class ChartMarkerView(context: Context) : MarkerView(context, R.layout.chart_marker_view) {
            private val binding = ColorComparisonBinding.bind(this)

            override fun getOffset(): MPPointF {
                // Integer division halves the width to center the marker on the bar. The negative
                // y offset puts the marker's bottom 5 pixels above the touch point.
                return MPPointF(-(width / 2).toFloat(), -height.toFloat() - 5f)
            }

            override fun refreshContent(entry: Entry?, highlight: Highlight?) {
                // The value is formatted with no decimals and with thousands separators.
                binding.currentValue.text = Utils.formatNumber(entry!!.y, 0, true)
                // The data is the FootfallData that bindChart attached to each entry.
                val data = entry.data as FootfallData

                binding.currentLabel.text = data.period.chartNameLong

                val previousValue = data.valuePreviousYear
                binding.previousLabel.text = data.periodPreviousYear.chartNameLong
                // If the previous-year value is missing, the value text is blank, but its period
                // label still shows.
                binding.previousValue.text = previousValue?.let {
                    Utils.formatNumber(it.toFloat(), 0, true)
                } ?: ""

                // The delta is shown only when a last-year delta exists. Otherwise the trailing
                // lambda runs right away and hides it.
                data.deltas.lastYearPeriod?.let {
                    binding.delta.text = TurnoverDeadlineLine.formatDelta(context, it)
                    binding.delta.show()
                } ?: {
                    binding.delta.hide()
                }()

                // The base call runs after all text is set, so the marker is measured with its
                // final content.
                super.refreshContent(entry, highlight)
            }
        }
    }

    // Receives filter choices from the spinners. A null argument means the placeholder was picked
    // or nothing is selected.
    interface FilterListener {
        fun onIntervalSelected(interval: Interval?)
        fun onZoneSelected(zone: Zone?)
        fun onRangeSelected(rangeFilter: RangeFilter?)
    }
}
