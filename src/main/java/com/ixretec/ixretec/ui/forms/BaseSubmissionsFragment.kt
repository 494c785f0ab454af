/*
 * Shows a paged list of submissions from the RequestFormsViewModel shared over the nav_forms
 * graph. isManageMode, chosen by the subclass, picks both the data and the navigation. Manage mode
 * shows completedSubmissions and navigates from AllManageSubmissionsFragment. Otherwise it shows
 * approvedSubmissions and navigates from AllMySubmissionsFragment. Swipe-to-refresh reloads the
 * adapter, and the spinner and empty view follow its refresh state.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RequestsAllSubmissionsBinding
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.collectLatest

/**
 * All submissions of the service: mine, or (in manage mode) those I handle; a submission opens its view.
 */
abstract class BaseSubmissionsFragment : Fragment(R.layout.requests_fragment_all_submissions) {

    /**
     * Read in onViewCreated, so a subclass must return a fixed value by then.
     */
    abstract val isManageMode: Boolean

    private val formsViewModel: RequestFormsViewModel by hiltNavGraphViewModels(R.id.nav_forms)

    private val binding by viewBinding(RequestsAllSubmissionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The directions class must belong to the fragment that is actually shown, so the mode
        // decides both it and the origin tag.
        val adapter = RequestSubmissionAdapter(false, isManageMode) { submission, _ ->
            findNavController().navigate(
                if (isManageMode) AllManageSubmissionsFragmentDirections.actionToSubmissionView(submission.id).withOrigin("all_manage_submissions")
                else AllMySubmissionsFragmentDirections.actionToSubmissionView(submission.id).withOrigin("all_my_submissions")
            )
        }
        binding.bookingsRecycler.layoutManager = LinearLayoutManager(context)
        binding.bookingsRecycler.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }

        val submissions = if (isManageMode) formsViewModel.completedSubmissions else formsViewModel.approvedSubmissions
        // Collection pauses while the view is below STARTED and ends with the view. collectLatest
        // lets new PagingData replace the old.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            submissions.collectLatest(adapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The empty view shows only after a finished refresh with no items, never during
            // loading.
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                binding.emptyHistory.root.isVisible = loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
            }
        }
    }
}
