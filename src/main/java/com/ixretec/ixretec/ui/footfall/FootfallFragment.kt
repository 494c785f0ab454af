/*
 * Shows a single RecyclerView that joins two adapters: the chart adapter, which holds at most one
 * screen state, and a paging adapter of report cards. The view model's live data feed both
 * adapters: the service name sets the toolbar title, the screen state goes to the chart, and the
 * paged reports go to the cards. When the chart picks a range, interval or zone, the listener
 * methods pass it on to the matching view model setter. The fragment holds its own Hilt component
 * manager and routes its default view model factory through Hilt, which is how viewModels() gets
 * FootfallViewModel.
 */
package com.ixretec.ixretec.ui.footfall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FootfallBinding
import app.binding.FootfallReportCardBinding
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.model.Interval
import com.ixretec.ixretec.api.model.RangeFilter
import com.ixretec.ixretec.api.model.Zone
import com.ixretec.ixretec.util.HtmlUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ui.turnover.FootfallChartAdapter

/**
 * The footfall service's screen, hosted by ServiceActivity: the chart with its range, interval and zone
 * filters above the community's footfall reports.
 */
class FootfallFragment : Fragment(R.layout.footfall), GeneratedComponentManagerHolder, FootfallChartAdapter.FilterListener {
    private val binding by viewBinding(FootfallBinding::bind)
    private val viewModel: FootfallViewModel by viewModels()

    /**
     * Built on the first call, so no component exists until something asks for one.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the fragment's default one, and viewModels() builds FootfallViewModel
     * through it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.appbar.toolbar)
        val chartAdapter = FootfallChartAdapter(this)
        val reportAdapter = ReportAdapter()
        binding.footfallRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The chart row comes first and the reports follow it, all in one scrolling list.
        binding.footfallRecycler.adapter = ConcatAdapter(chartAdapter, reportAdapter)
        viewModel.serviceName.observe(viewLifecycleOwner) { (activity as AppCompatActivity).supportActionBar?.title = it }
        // A null state gives an empty list, which removes the chart row, while a non-null state
        // shows exactly one row.
        viewModel.screenState.observe(viewLifecycleOwner) { chartAdapter.submitList(listOfNotNull(it)) }
        // Each new PagingData replaces the current pages, and its loading is bound to the view's
        // lifecycle, not to the fragment's.
        viewModel.report.observe(viewLifecycleOwner) { reportAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
    }

    override fun onIntervalSelected(interval: Interval?) = viewModel.setInterval(interval)

    override fun onZoneSelected(zone: Zone?) = viewModel.setZone(zone)

    override fun onRangeSelected(rangeFilter: RangeFilter?) = viewModel.setRangeFilter(rangeFilter)

    private class ReportHolder(val binding: FootfallReportCardBinding) : RecyclerView.ViewHolder(binding.root)

    private class ReportAdapter : PagingDataAdapter<FootfallReport, ReportHolder>(object : DiffUtil.ItemCallback<FootfallReport>() {
        // Items are matched by id and their contents by equals, so DiffUtil can rebind only the
        // cards whose reports changed.
        override fun areItemsTheSame(oldItem: FootfallReport, newItem: FootfallReport) = oldItem.areIdsEqual(newItem)

        override fun areContentsTheSame(oldItem: FootfallReport, newItem: FootfallReport) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ReportHolder(FootfallReportCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ReportHolder, position: Int) {
            // A null item is a placeholder that is not loaded yet, so the recycled card keeps
            // whatever text it had before.
            val report = getItem(position) ?: return
            // Title and description come as HTML and are shown as styled text.
            holder.binding.title.text = HtmlUtils.fromHtml(report.title)
            holder.binding.content.text = HtmlUtils.fromHtml(report.description)
        }
    }
}
