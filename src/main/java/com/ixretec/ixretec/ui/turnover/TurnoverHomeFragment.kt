/*
 * Runs the turnover home screen: a company header, a swipeable carousel of open turnover reports,
 * a history list and a summary of authorized reporters, all fed by LiveData. Two view models are
 * shared across the nav_turnover graph, and the authentication view model is shared across the
 * activity. The adapters are built once in onCreate and outlive the view; onViewCreated attaches
 * them to the recyclers, links the page indicator and starts observers tied to viewLifecycleOwner.
 * Each tap logs a Firebase Analytics event with origin "turnover_overview" before navigating.
 * Pull-to-refresh asks the list view model to reload, and only the open-reports observer moves the
 * refresh spinner.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.common.ServiceAuthenticationViewModel
import com.ixretec.ixretec.ui.turnover.reporting.ReportingNavDirections
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportSheet
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.TurnoverHomeBinding
import app.ui.view.hide
import app.ui.view.show
import javax.inject.Inject
import app.navigation.directions.TurnoverNavDirections

class TurnoverHomeFragment : BaseBindingFragment<TurnoverHomeBinding>(
    R.layout.fragment_turnover_home
) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Created in onCreate rather than onViewCreated, so the same adapter instances, and their
     * lists, are reattached after every view recreation.
     */
    private lateinit var openReportsAdapter: OpenTurnoverAdapter
    private lateinit var historyAdapter: TurnoverReportAdapter2

    /**
     * Scoped to the R.id.nav_turnover back stack entry, so every destination in that graph that
     * requests the same type shares these instances and their loaded data.
     */
    private val turnoverViewModel by hiltNavGraphViewModels<TurnoverListViewmodel>(R.id.nav_turnover)
    private val reportingViewModel by hiltNavGraphViewModels<ReportEventViewModel>(R.id.nav_turnover)
    private val authViewModel by activityViewModels<ServiceAuthenticationViewModel>()

    /**
     * The open-reports observer toggles the spinner through this property.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TurnoverHomeBinding {
        return TurnoverHomeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openReportsAdapter = OpenTurnoverAdapter(
            requireContext(),
            0,
            object : OpenTurnoverAdapter.OpenReportListener {
                // turnoverViewModel.contact.value is read when the card is tapped, not when the
                // adapter is built, so it reflects whatever the view model holds at that moment.
                override fun onReportSelected(report: OpenTurnoverReport) {
                    analytics.logEvent("view_turnover_contact", bundleOf("origin" to "turnover_overview"))
                    findNavController().navigate(
                        TurnoverNavDirections.actionContactManagement(
                            turnoverViewModel.contact.value,
                            report.period,
                            report.scheme
                        )
                    )
                }

                // The null first argument plus a scheme and period identifier opens the reporting
                // flow for that exact open report.
                override fun onReportAction(report: OpenTurnoverReport) {
                    analytics.logEvent("report_turnover", bundleOf("origin" to "turnover_overview"))
                    findNavController().navigate(
                        ReportingNavDirections.actionReportTurnover(
                            null,
                            TurnoverIdentifier(report.scheme.id, report.period.id)
                        )
                    )
                }
            }
        )
        // Picks a destination per tapped report. Example: a report that is not FILLED_IN and whose
        // deadline has passed goes to contact management. A FILLED_IN report past its deadline
        // opens the report view instead. That branch requires report.id to be non-null, since it
        // is asserted with !!.
        historyAdapter = TurnoverReportAdapter2(requireContext()) { report ->
            if (report.status != TurnoverReport.Status.FILLED_IN &&
                report.isDeadlinePassed) {
                analytics.logEvent("view_turnover_contact", bundleOf("origin" to "turnover_overview"))
                findNavController().navigate(
                    TurnoverNavDirections.actionContactManagement(
                        turnoverViewModel.contact.value,
                        report.period,
                        report.scheme
                    )
                )
            } else {
                analytics.logEvent("view_turnover_report", bundleOf("origin" to "turnover_overview"))
                findNavController().navigate(
                    TurnoverNavDirections.actionViewTurnoverReport(report.id!!)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not just the first, so returning from a child screen counts as
        // another view.
        analytics.logEvent("screen_view", bundleOf("screen_name" to "turnover_overview"))

        // The origin argument is optional; without it the service event is still logged with
        // origin "undefined".
        val serviceOrigin = arguments?.getString("origin")
        val bundle = bundleOf("origin" to (serviceOrigin ?: "undefined"))
        analytics.logEvent("view_service_${IxretecService.TURNOVER.value}", bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the listener; onRefresh below handles the gesture.
        binding.swipeRefresh.setOnRefreshListener(this)

        binding.openCardsRecycler.adapter = openReportsAdapter
        binding.historyRecycler.adapter = historyAdapter

        // Snap the open report cards one at a time and link them to the page indicator
        val helper: SnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        // PagerSnapHelper stops the carousel on one card per swipe, and the same helper lets the
        // indicator work out which card is current.
        helper.attachToRecyclerView(binding.openCardsRecycler)
        binding.openCardsIndicator.attachToRecyclerView(binding.openCardsRecycler, helper)
        // The adapter outlives the view, so this registration is undone in onDestroyView;
        // otherwise the adapter would keep notifying an indicator from a destroyed view.
        openReportsAdapter.registerAdapterDataObserver(
            binding.openCardsIndicator.adapterDataObserver
        )

        // Click listeners
        binding.seeAllOpenButton.setOnClickListener {
            analytics.logEvent("view_turnover_up_next", bundleOf("origin" to "turnover_overview"))
            findNavController().navigate(R.id.action_turnoverHomeFragment_to_turnoverUpNextFragment)
        }
        binding.seeAllHistoryButton.setOnClickListener {
            analytics.logEvent("view_turnover_history", bundleOf("origin" to "turnover_overview"))
            findNavController().navigate(R.id.action_turnoverHomeFragment_to_turnoverHistoryFragment)
        }
        binding.authorizedUsers.setOnClickListener {
            analytics.logEvent("view_turnover_reporters", bundleOf("origin" to "turnover_overview"))
            findNavController().navigate(R.id.action_viewAuthorizedUsers)
        }
        // The avatar is a second tap target with the same event and destination as the
        // authorized-users text.
        binding.profileImage.setOnClickListener {
            analytics.logEvent("view_turnover_reporters", bundleOf("origin" to "turnover_overview"))
            findNavController().navigate(R.id.action_viewAuthorizedUsers)
        }

        // Observe data
        turnoverViewModel.setInitialReload(savedInstanceState == null)

        // UNAUTHENTICATED sends the user to biometric authorization; INVALID_AUTHENTICATION closes
        // the whole activity; any other state leaves the screen as is.
        authViewModel.getAuthenticationState().observe(viewLifecycleOwner) {
            when(it) {
                ServiceAuthenticationViewModel.AuthenticationState.UNAUTHENTICATED -> {
                    findNavController().navigate(R.id.bioAuthorizeFragment)
                }
                ServiceAuthenticationViewModel.AuthenticationState.INVALID_AUTHENTICATION -> {
                    requireActivity().finish()
                }
                else -> {}
            }
        }
        // A null company is ignored, so the header keeps its previous content. Name and address
        // are passed through HtmlUtils.fromHtml before display.
        turnoverViewModel.company.observe(viewLifecycleOwner) { company ->
            if (company != null) {
                binding.companyName.text = HtmlUtils.fromHtml(company.name)
                binding.companyAddress.text = HtmlUtils.fromHtml(company.addressLine)
                Profile.loadCompanyLogo(requireContext(),company,binding.companyLogo, Profile.Size.MEDIUM)
            }
        }
        // Only the first account supplies the avatar, while the text and badge use
        // reporters.count. Example: count 3 shows "+2"; count 1 hides the badge. The company name
        // is read once here, so it is null in the text if the company has not loaded yet.
        turnoverViewModel.reporters.observe(viewLifecycleOwner) { reporters ->
            if (!reporters.accounts.isNullOrEmpty()) {
                binding.profileImage.show()
                binding.authorizedUsers.show()

                val account = reporters.accounts[0]
                Profile.loadProfileImage(requireContext(),account,binding.profileImage, Profile.Size.SMALL)

                val companyName = turnoverViewModel.company.value?.let { HtmlUtils.fromHtml(it.name) }
                binding.authorizedUsers.text = resources.getQuantityString(
                    R.plurals.authorized_turnover_users,
                    reporters.count,
                    companyName
                )

                if (reporters.count > 1) {
                    binding.authorizedUsersBadge.show()
                    binding.authorizedUsersBadge.text = "+${reporters.count - 1}"
                } else {
                    binding.authorizedUsersBadge.hide()
                }
            } else {
                binding.profileImage.hide()
                binding.authorizedUsers.hide()
                binding.authorizedUsersBadge.hide()
            }
        }
        // Pushes the same flag into both adapters so open cards and history rows agree on offering
        // the contact path.
        turnoverViewModel.hasContact.observe(viewLifecycleOwner) {
            openReportsAdapter.canContactManager = it
            historyAdapter.canContactManager = it
        }
        // Null data becomes an empty list. An empty list while LOADING still shows the card group;
        // only a settled empty result swaps in the coffee card. The page indicator appears only
        // for two or more cards: one card hides it.
        turnoverViewModel.openReports.observe(viewLifecycleOwner, object : ResourceObserver<Resource<*>>(){
            override fun onMessage(resource: Resource<*>) {
                val data = resource.data as List<OpenTurnoverReport>? ?: emptyList()
                openReportsAdapter.submitList(data)

                if (data.isEmpty() && resource.status != Resource.Status.LOADING) {
                    binding.openCardsGroup.hide()
                    binding.coffeeCard.root.show()
                } else {
                    binding.openCardsGroup.show()
                    binding.coffeeCard.root.hide()
                }

                if (data.size > 1) {
                    binding.openCardsIndicator.show()
                } else {
                    binding.openCardsIndicator.hide()
                }
            }

            // These three callbacks are the only place the pull-to-refresh spinner is set, so a
            // refresh ends when the open reports settle.
            override fun onError(resource: Resource<*>?) { swipeRefreshLayout.isRefreshing = false }
            override fun onLoading(resource: Resource<*>?) { swipeRefreshLayout.isRefreshing = true }
            override fun onSuccess(resource: Resource<*>?) { swipeRefreshLayout.isRefreshing = false }
        })
        // The history rows are replaced on every message. The empty-history view is decided only
        // in onSuccess.
        turnoverViewModel.reports.observe(viewLifecycleOwner, object : ResourceObserver<Resource<*>>(){
            override fun onMessage(resource: Resource<*>) {
                super.onMessage(resource)
                val data = resource.data as List<TurnoverReport>? ?: emptyList()
                historyAdapter.submitList(data)
            }

            // Only a non-null, empty list shows the empty-history view; null data keeps the
            // history group visible.
            override fun onSuccess(resource: Resource<*>?) {
                val data = resource?.data as List<*>?
                if (data != null && data.isEmpty()) {
                    binding.turnoverHistoryGroup.hide()
                    binding.emptyHistory.root.show()
                } else {
                    binding.turnoverHistoryGroup.show()
                    binding.emptyHistory.root.hide()
                }
            }

            // Left empty so history loading and errors never touch the spinner that the
            // open-reports observer controls.
            override fun onError(resource: Resource<*>?) {}

            override fun onLoading(resource: Resource<*>?) {}
        })
        // A report event from the shared reporting view model opens a bottom sheet under the child
        // fragment manager with tag "reporting".
        reportingViewModel.reportEvent.observe(viewLifecycleOwner) { report ->
            showReportDialog(report)
        }
    }

    private fun showReportDialog(report: TurnoverReport) {
        TurnoverReportSheet.newInstance(report).show(childFragmentManager, "reporting")
    }

    /**
     * Only requests the reload; the spinner is cleared later by the open-reports observer's
     * success or error callback.
     */
    override fun onRefresh() {
        turnoverViewModel.requestReload()
    }

    /**
     * Unregisters before super.onDestroyView, while the binding can still reach the indicator's
     * observer.
     */
    override fun onDestroyView() {
        openReportsAdapter.unregisterAdapterDataObserver(
            binding.openCardsIndicator.adapterDataObserver
        )
        super.onDestroyView()
    }
}
