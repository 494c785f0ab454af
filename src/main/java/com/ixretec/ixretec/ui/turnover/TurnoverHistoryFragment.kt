/*
 * Shows a paged history of turnover reports with pull-to-refresh, an empty-state view and a
 * screen-view analytics event. A view model scoped to the turnover navigation graph supplies the
 * paged list and the refresh state. The fragment observes both from onViewCreated, swapping
 * between the recycler and the empty view and driving the refresh spinner. Tapping a report opens
 * either a contact-management dialog or the report screen, depending on its status and deadline.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.TurnoverHistoryBinding
import app.ui.report.ReportRoutes
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.network.NetworkState
import com.ixretec.ixretec.api.network.NetworkState.Status
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class TurnoverHistoryFragment :
    BaseFormFragment<TurnoverHistoryBinding>(R.layout.fragment_turnover_history) {

    /**
     * Scoped to the nav_turnover graph, so the same instance is shared by destinations in that
     * graph and lives as long as the graph stays on the back stack.
     */
    private val viewModel by hiltNavGraphViewModels<TurnoverListViewmodel>(R.id.nav_turnover)
    private lateinit var historyAdapter: TurnoverReportAdapter

    @Inject
    lateinit var analytics: FirebaseAnalytics

    private fun updateHistory(pagedList: PagedList<TurnoverReport>) {
        historyAdapter.submitList(pagedList)
        // An empty list hides the recycler and shows the empty-history layout; a non-empty list
        // does the reverse.
        if (pagedList.isEmpty()) {
            binding.historyRecycler.hide()
            binding.emptyHistory.root.show()
        } else {
            binding.historyRecycler.show()
            binding.emptyHistory.root.hide()
        }
    }

    private fun onNetworkStateChanged(networkState: NetworkState) {
        // Only RUNNING turns the spinner on; SUCCESS and FAILED both stop it, and FAILED also
        // passes the error to showError.
        when (networkState.status) {
            Status.SUCCESS -> {
                binding.swipeRefresh.isRefreshing = false
            }
            Status.RUNNING -> {
                binding.swipeRefresh.isRefreshing = true
            }
            Status.FAILED -> {
                binding.swipeRefresh.isRefreshing = false
                showError(networkState.error)
            }
        }
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefresh
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TurnoverHistoryBinding {
        return TurnoverHistoryBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate so that it already exists when onViewCreated attaches it to the
        // recycler.
        historyAdapter = TurnoverReportAdapter(requireContext()) { report ->
            if (report.status != TurnoverReport.Status.FILLED_IN && report.isDeadlinePassed) {
                findNavController().navigate(
                    ContactManagementDialogDirections.actionToContactManagement(
                        viewModel.contact.value,
                        report.period,
                        report.scheme
                    )
                )
            } else {
                findNavController()
                    .navigate(ReportRoutes.reportIdRoute(report.id!!))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent("screen_view", bundleOf("screen_name" to "turnover_history"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the listener, so a pull gesture reaches onRefresh.
        binding.swipeRefresh.setOnRefreshListener(this)

        binding.historyRecycler.adapter = historyAdapter

        viewModel.setInitialReload(false)

        viewModel.pagedList.observe(viewLifecycleOwner) {
            updateHistory(it)
        }

        viewModel.refreshState.observe(viewLifecycleOwner) {
            onNetworkStateChanged(it)
        }

        // The contact state is observed, but its value is not used here
        viewModel.hasContact.observe(viewLifecycleOwner) { }
    }

    /**
     * Asks the view model to retry; the spinner then follows refreshState through
     * onNetworkStateChanged.
     */
    override fun onRefresh() {
        viewModel.retryRefresh()
    }

}
