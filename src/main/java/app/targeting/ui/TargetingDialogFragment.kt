/*
 * Lets the user pick a message's audience through the activity-wide TargetingViewModel. The
 * fragment passes the community, channel and optional limit from its arguments to the model. It
 * forwards taps, scrolling, search text and button presses to the model, and redraws the list,
 * search bar, summaries and group line from the model's LiveData. Errors from the model show as a
 * long snackbar, and tapping the reached group opens its recipients in a TargetTabsFragment shown
 * as a child dialog.
 */
package app.targeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TargetingDialogBinding
import app.ui.view.EndlessScrollListener
import com.ixretec.ixretec.api.model.QuickList
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine

/**
 * The audience of a message: the channel's target categories, their targets (searched, paged) to include or
 * exclude, and the group that the selection reaches (tap it for its recipients).
 */
class TargetingDialogFragment : BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView; the !! reads in between rely on that.
     */
    private var binding: TargetingDialogBinding? = null
    /**
     * Scoped to the activity, so the selection outlives this fragment and is shared with any
     * fragment that asks the activity for the same model.
     */
    private val viewModel by activityViewModels<TargetingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TargetingDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // community and channel must be in the arguments, as newInstance puts them, or !! throws;
        // limit_by may be null.
        viewModel.setContext(args.getString("community")!!, args.getString("channel")!!, args.getString("limit_by"))
        val binding = binding!!

        val adapter = TargetListAdapter(requireContext(), object : TargetListAdapter.ItemListener {
            override fun onItemClicked(item: TargetingViewModel.ListItem, selected: Boolean) {
                // A target row hands back a copy carrying the checkbox state just set; other rows
                // go to the model unchanged.
                viewModel.onItemClicked(if (item is TargetingViewModel.ListItem.TargetItem) item.copy(isSelected = selected) else item)
            }
        })
        val layoutManager = LinearLayoutManager(requireContext())
        binding.categoryList.layoutManager = layoutManager
        binding.categoryList.adapter = adapter
        // While scrolling down, asks the model for the next page once the last visible row is
        // within five rows of the end.
        binding.categoryList.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.nextPage()
            }
        })

        binding.summaryLine.setOnlyShowGroup(true)
        binding.summaryLine.setOnClickListener(object : MessageWriteSummaryLine.GroupClickListener {
            override fun onGroupClick(group: QuickList) {
                TargetTabsFragment().show(childFragmentManager, "recipients")
            }
        })
        binding.backButton.setOnClickListener { viewModel.resetSearch() }
        binding.resetButton.setOnClickListener { viewModel.clearSelection() }
        // Unchecked events are ignored, so a button leaving the checked state toggles nothing.
        binding.modeToggle.addOnButtonCheckedListener { _, _, checked -> if (checked) viewModel.toggleMode() }
        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to SearchView's default handling; the query
            // already reaches the model on every change.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.setSearchQuery(newText)
                return true
            }
        })

        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // the captured binding is not touched afterwards.
        viewModel.items_.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.detailAvailable.observe(viewLifecycleOwner) {
            binding.backButton.isVisible = it
            binding.searchCard.isVisible = it
        }
        viewModel.placeholderText.observe(viewLifecycleOwner) { binding.searchBar.queryHint = it }
        viewModel.includedSummary.observe(viewLifecycleOwner) { binding.queryResultIncluding.text = it }
        viewModel.excludedSummary.observe(viewLifecycleOwner) { binding.queryResultExcluding.text = it }
        viewModel.quickLists.observe(viewLifecycleOwner) { binding.summaryLine.setGroup(it) }
        viewModel.errors.observe(viewLifecycleOwner) {
            // Any error type other than SERVER_ERROR shows the network message.
            val message = if (it.errorType == Resource.ErrorType.SERVER_ERROR) R.string.snackbar_server_error else R.string.error_network
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment, which can outlive its view, holds none of them.
        binding = null
    }

    companion object {
        fun newInstance(communityId: String, channelId: String, limitTargetId: String?): TargetingDialogFragment {
            val fragment = TargetingDialogFragment()
            fragment.arguments = bundleOf("community" to communityId, "channel" to channelId, "limit_by" to limitTargetId)
            return fragment
        }
    }
}
