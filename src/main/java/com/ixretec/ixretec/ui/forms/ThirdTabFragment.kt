/*
 * Works like the my-submissions tab, but the horizontal card row is fed by pendingSubmissions and
 * the history list by draftSubmissions, both built with the adapter's second flag set to true. A
 * tapped item opens with the origin manage_submissions, and pull-to-refresh reloads only the
 * history list.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ManageSubmissionsBinding
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.RequestSubmission
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.collectLatest

/**
 * The "manage" tab: the submissions that await my approval, the latest submissions I handle and the way to all of them.
 */
class ThirdTabFragment : Fragment(R.layout.requests_fragment_manage_submissions) {

    /**
     * Scoped to nav_forms, so this is the same view model instance that the my-submissions tab
     * reads from.
     */
    private val formsViewModel: RequestFormsViewModel by hiltNavGraphViewModels(R.id.nav_forms)

    private val binding by viewBinding(ManageSubmissionsBinding::bind)

    private fun openSubmission(submission: RequestSubmission, view: View) {
        findNavController().navigate(
            RequestFormsHomeFragmentDirections.actionToSubmissionView(submission.id).withOrigin("manage_submissions")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val approvalAdapter = RequestSubmissionAdapter(true, true, ::openSubmission)
        val historyAdapter = RequestSubmissionAdapter(false, true, ::openSubmission)
        binding.submissionsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.submissionsRecycler.adapter = approvalAdapter
        val snapHelper = PagerSnapHelper()
        // The snap helper is attached first and then handed to the indicator, so both work on the
        // same row; the indicator's observer on the adapter lets it hear item changes.
        snapHelper.attachToRecyclerView(binding.submissionsRecycler)
        binding.openCardsIndicator.attachToRecyclerView(binding.submissionsRecycler, snapHelper)
        approvalAdapter.registerAdapterDataObserver(binding.openCardsIndicator.adapterDataObserver)
        binding.historyRecycler.layoutManager = LinearLayoutManager(context)
        binding.historyRecycler.adapter = historyAdapter
        binding.seeAllHistoryButton.setOnClickListener {
            findNavController().navigate(RequestFormsHomeFragmentDirections.actionToAllManageSubmissions())
        }
        binding.swipeRefreshLayout.setOnRefreshListener { historyAdapter.refresh() }

        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view is destroyed, so a recreated view starts fresh collectors.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            formsViewModel.pendingSubmissions.collectLatest(approvalAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            formsViewModel.draftSubmissions.collectLatest(historyAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            approvalAdapter.loadStateFlow.collectLatest {
                // If pendingSubmissions yields no items, itemCount stays 0 at every state change
                // and the approval card group stays hidden.
                binding.submissionsInputGroup.isVisible = approvalAdapter.itemCount > 0
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            historyAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                // A refresh Error with 0 items gives empty = false, so the history group is shown
                // rather than the empty view.
                val empty = loadStates.refresh is LoadState.NotLoading && historyAdapter.itemCount == 0
                binding.emptyHistory.root.isVisible = empty
                binding.turnoverHistoryGroup.isVisible = !empty
            }
        }
    }
}
