/*
 * Shows two paged submission lists from the shared forms view model: a horizontal, snapping row of
 * cards fed by rejectedSubmissions and a vertical history fed by allSubmissions. Both lists open a
 * tapped item through openSubmission. Coroutines tied to the view's lifecycle pass paging data
 * into the adapters and turn their load states into the visibility of the card group, the empty
 * view and the refresh spinner.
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
import app.binding.MySubmissionsBinding
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.RequestSubmission
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.collectLatest

/**
 * The "my submissions" tab: my submissions that await my input, my latest submissions and the way to all of them.
 */
class SecondTabFragment : Fragment(R.layout.requests_fragment_my_submissions) {

    /**
     * Scoped to the nav_forms navigation graph, so this tab and the other fragments of that graph
     * share one view model instance.
     */
    private val formsViewModel: RequestFormsViewModel by hiltNavGraphViewModels(R.id.nav_forms)

    private val binding by viewBinding(MySubmissionsBinding::bind)

    private fun openSubmission(submission: RequestSubmission, view: View) {
        // Tags the navigation with the origin my_submissions; the manage tab sends
        // manage_submissions to the same destination.
        findNavController().navigate(
            RequestFormsHomeFragmentDirections.actionToSubmissionView(submission.id).withOrigin("my_submissions")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputAdapter = RequestSubmissionAdapter(true, false, ::openSubmission)
        val historyAdapter = RequestSubmissionAdapter(false, false, ::openSubmission)
        binding.submissionsAwaitingInputRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.submissionsAwaitingInputRecycler.adapter = inputAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.submissionsAwaitingInputRecycler)
        // The indicator shares the snap helper that snaps each card into place, and its observer
        // is registered on the adapter so item changes reach it.
        binding.openCardsIndicator.attachToRecyclerView(binding.submissionsAwaitingInputRecycler, snapHelper)
        inputAdapter.registerAdapterDataObserver(binding.openCardsIndicator.adapterDataObserver)
        binding.historyRecycler.layoutManager = LinearLayoutManager(context)
        binding.historyRecycler.adapter = historyAdapter
        binding.seeAllHistoryBtn.setOnClickListener {
            findNavController().navigate(RequestFormsHomeFragmentDirections.actionToAllMySubmissions())
        }
        binding.swipeRefreshLayout.setOnRefreshListener { historyAdapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest drops a submitData that is still running when newer PagingData
            // arrives.
            formsViewModel.rejectedSubmissions.collectLatest(inputAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            formsViewModel.allSubmissions.collectLatest(historyAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            inputAdapter.loadStateFlow.collectLatest {
                // Runs on each load-state change; itemCount is 0 until the first card arrives, so
                // the group stays hidden meanwhile.
                binding.submissionsInputGroup.isVisible = inputAdapter.itemCount > 0
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            historyAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                // Empty only after a finished refresh with no items; during Loading, or after an
                // Error with 0 items, the history group stays shown and the empty view hidden.
                val empty = loadStates.refresh is LoadState.NotLoading && historyAdapter.itemCount == 0
                binding.emptyHistory.root.isVisible = empty
                binding.turnoverHistoryGroup.isVisible = !empty
            }
        }
    }
}
