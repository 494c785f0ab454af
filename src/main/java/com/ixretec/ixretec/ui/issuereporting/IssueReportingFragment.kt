/*
 * Builds the issue-reporting screen: a two-page pager of IssueListFragment tabs, a toolbar with
 * filter and refresh, and observers that fill the title, note and report button from the view
 * model's service and account. Reporting logs an event and starts MessageWriteActivity for an
 * ISSUEV2 message.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.FragmentSectionIssueReportingBinding
import app.ui.view.hide
import app.ui.view.show
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.api.model.IssueReportingConfig
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.auth.IssueAction
import com.ixretec.ixretec.auth.IssuePermissions
import com.ixretec.ixretec.ui.message_write.MessageWriteActivity
import com.ixretec.ixretec.util.HtmlUtils
import issuefilter.FilterDialogFragment
import navigation.NavController

/**
 * The issue-reporting service: the service's note, the tabs of all issues and of my issues, the filter and the
 * button that reports a new issue.
 */
class IssueReportingFragment : BaseHiltFragment() {
    /**
     * Must be set before onViewCreated or onResume reads analytics; an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics
    lateinit var navigationController: NavController

    private val viewModel: IssueReportingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSectionIssueReportingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSectionIssueReportingBinding.bind(view)
        // The index is the tab position: position 1 gives the list type myIssues and the title
        // issues_tab_mine.
        val listTypes = listOf("allIssues" to R.string.issues_tab_all, "myIssues" to R.string.issues_tab_mine)
        // The pages are hosted as child fragments of this fragment, so they follow its lifecycle.
        binding.issueTabViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = listTypes.size

            override fun createFragment(position: Int): Fragment = IssueListFragment.newInstance(listTypes[position].first)
        }
        // The adapter is set before attach, which TabLayoutMediator requires; attach then titles
        // each tab from listTypes.
        TabLayoutMediator(binding.myIssuesToggle, binding.issueTabViewpager) { tab, position ->
            tab.setText(listTypes[position].second)
        }.attach()

        with(binding.appBar.toolbar) {
            inflateMenu(R.menu.menu_main)
            menu.findItem(R.id.action_search)?.isVisible = false
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_filter -> FilterDialogFragment.newInstance().show(childFragmentManager, "issue_filters")
                    // Refresh passes the current filter value back to setFilters unchanged.
                    R.id.action_refresh -> viewModel.setFilters(viewModel.filters.value)
                }
                // Every click, matched or not, is reported as handled.
                true
            }
        }

        // A null resource, or one without data, returns early and leaves the last title and note
        // on screen.
        viewModel.service.observe(viewLifecycleOwner) { resource ->
            val service = resource?.data ?: return@observe
            binding.appBar.toolbar.title = HtmlUtils.fromHtml(service.name)
            // Only an IssueReportingConfig yields a note; any other config, or a blank note, hides
            // the info view.
            val note = (service.config as? IssueReportingConfig)?.noteGeneral
            if (note.isNullOrBlank()) binding.issueReportingInfo.hide()
            else binding.issueReportingInfo.apply { show(); setText(HtmlUtils.fromHtml(note)) }
        }

        viewModel.account.observe(viewLifecycleOwner) { account ->
            if (IssuePermissions.checker.canCreateIssue(IssueAction.CREATE, account)) binding.issueFab.show()
            else binding.issueFab.hide()
        }
        binding.issueFab.setOnClickListener {
            analytics.logEvent("report_issue_start", null)
            startActivity(Intent(requireContext(), MessageWriteActivity::class.java).putExtra("MsgType", MsgTypeEnum.ISSUEV2))
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning from MessageWriteActivity logs the screen again.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "issue_reporting"))
    }
}
