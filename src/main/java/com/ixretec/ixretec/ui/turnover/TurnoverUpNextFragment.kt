/*
 * Shows the open turnover reports that are next up in a swipe-to-refresh list, and routes taps to
 * the contact-management and reporting screens. Its two view models are scoped to the turnover
 * navigation graph, so other destinations in that graph share the same list and report-event
 * state. The adapter is built in onCreate, before any view exists, and is then attached in
 * onViewCreated. Resource states from the list view model drive the refresh spinner and the
 * empty-state view. A contact flag updates the adapter, and each report event opens a reporting
 * sheet.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportSheet
import com.ixretec.ixretec.ui.turnover.reporting.ReportingNavDirections
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentTurnoverUpNextBinding
import app.ui.view.hide
import app.ui.view.show
import javax.inject.Inject

class TurnoverUpNextFragment :
    BaseSwipeRefreshFragment<FragmentTurnoverUpNextBinding>(R.layout.fragment_turnover_up_next) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * These are graph-scoped rather than fragment-scoped, so the data survives this fragment and
     * is shared across the turnover graph.
     */
    private val listViewModel: TurnoverListViewmodel by hiltNavGraphViewModels(R.id.nav_turnover)
    private val reportViewModel: ReportEventViewModel by hiltNavGraphViewModels(R.id.nav_turnover)

    private lateinit var openReportsAdapter: OpenTurnoverAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Building the adapter in onCreate lets one instance outlive recreation of the view; the
        // view is rebound to it in onViewCreated.
        openReportsAdapter = OpenTurnoverAdapter(requireContext(), 1,
            object : OpenTurnoverAdapter.OpenReportListener {
                // Selecting a card logs the origin and then opens contact management with the
                // current contact value, which may not be loaded yet, together with the report's
                // period and scheme.
                override fun onReportSelected(report: OpenTurnoverReport) {
                    analytics.logEvent(
                        "view_turnover_contact", bundleOf("origin" to "turnover_up_next")
                    )
                    findNavController()
                        .navigate(
                            ContactManagementDialogDirections.actionToContactManagement(
                                listViewModel.contact.value,
                                report.period,
                                report.scheme,
                            )
                        )
                }

                // The action button starts reporting for the scheme and period pair, passing null
                // as the first argument.
                override fun onReportAction(report: OpenTurnoverReport) {
                    analytics.logEvent(
                        "report_turnover", bundleOf("origin" to "turnover_up_next")
                    )
                    findNavController()
                        .navigate(
                            ReportingNavDirections.actionReportTurnover(
                                null,
                                TurnoverIdentifier(report.scheme.id, report.period.id)
                            )
                        )
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so returning from a dialog or from the background counts
        // as another view.
        analytics.logEvent("screen_view", bundleOf("screen_name" to "turnover_up_next"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pulling to refresh calls onRefresh below, which asks the view model to reload.
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.openCardsRecycler.adapter = openReportsAdapter

        listViewModel.setInitialReload(false)

        listViewModel.openReports.observe(viewLifecycleOwner, object : ResourceObserver<Resource<List<OpenTurnoverReport>>>() {

            // A message carrying no data clears the list instead of keeping stale cards.
            override fun onMessage(resource: Resource<List<OpenTurnoverReport>>) {
                openReportsAdapter.submitList(
                    resource.data ?: emptyList()
                )
            }

            override fun onError(resource: Resource<List<OpenTurnoverReport>>?) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun onLoading(resource: Resource<List<OpenTurnoverReport>>?) {
                binding.swipeRefreshLayout.isRefreshing = true
            }

            override fun onSuccess(resource: Resource<List<OpenTurnoverReport>>?) {
                binding.swipeRefreshLayout.isRefreshing = false
                // The empty view appears only when the data is present and empty; null data falls
                // to the else branch and shows the list.
                if (resource?.data?.isEmpty() == true) {
                    binding.openCardsRecycler.hide()
                    binding.emptyHistory.root.show()
                } else {
                    binding.openCardsRecycler.show()
                    binding.emptyHistory.root.hide()
                }
            }
        })

        // The adapter reads this flag to decide whether cards can offer contact with the manager.
        listViewModel.hasContact.observe(viewLifecycleOwner) { canContactManager ->
            updateAdapterFlag(canContactManager)
        }

        // The observer is tied to the view lifecycle, so no sheet opens while the view is
        // destroyed.
        reportViewModel.reportEvent.observe(viewLifecycleOwner) { report ->
            showReportingDialog(report)
        }

    }

    override fun onRefresh() {
        // When the reload emits a loading state, onLoading keeps the spinner on until success or
        // error turns it off.
        listViewModel.requestReload()
    }

    override fun swipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTurnoverUpNextBinding {
        return FragmentTurnoverUpNextBinding.inflate(inflater, container, false)
    }

    private fun updateAdapterFlag(hasContact: Boolean) {
        openReportsAdapter.canContactManager = hasContact
    }

    private fun showReportingDialog(report: TurnoverReport) {
        // A child fragment manager ties the sheet to this fragment; the "reporting" tag names it
        // within that manager.
        TurnoverReportSheet.newInstance(report).show(childFragmentManager, "reporting")
    }
}
