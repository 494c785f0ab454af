/*
 * Shows a paged list of issues inside a parent fragment, with the active filters shown as
 * removable chips above the list. The ViewModel comes from the parent fragment, so the filter
 * state is shared with whatever else lives under that parent. The list type passed to newInstance
 * is stored in the arguments and read in onCreate, and it picks which paging flow feeds the
 * adapter. On view creation, filters saved under "issues.filters" are pushed into the ViewModel.
 * Collectors then submit pages, mirror the refresh state on the swipe layout, and rebuild the
 * chips on every filter change; closing a chip writes a new filter set back to the ViewModel.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.IssueFilters
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.chip.Chip
import app.binding.IssuesRecyclerLayoutBinding
import kotlinx.coroutines.flow.collectLatest
import navigation.NavController
import preferences.PreferenceStore

/**
 * The fragment is its own row click listener, so every tap on an issue arrives at onIssueClicked.
 */
class IssueListFragment : BaseBindingFragment<IssuesRecyclerLayoutBinding>(R.layout.issues_recycler_layout),
    IssueClickListener {

    /**
     * onRefresh below reloads through the adapter, and isRefreshing is set from the adapter's
     * refresh load state in onViewCreated.
     */
    override fun getRefreshLayout() = binding.swipeRefreshLayout

    /**
     * The ViewModel is scoped to the parent's store and factory, so sibling lists under the same
     * parent share one instance and its filters; requireParentFragment throws if this fragment is
     * not nested.
     */
    private val viewModel: IssueReportingViewModel by viewModels(
        { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    /**
     * The adapter is built in onCreate, so it outlives view recreation, but its observer touches
     * binding and so relies on a live view.
     */
    private lateinit var adapter: IssueAdapter

    /**
     * Nothing here assigns this field, so the creator must set it before onViewCreated or the
     * first access throws.
     */
    lateinit var navigationController: NavController

    lateinit var listType: String

    private fun createFilterChip(text: CharSequence, onClose: (View) -> Unit): Chip {
        val chip = layoutInflater.inflate(R.layout.chip_filter_icon, binding.activeFilters, false) as Chip
        chip.text = text
        chip.setOnCloseIconClickListener(onClose)
        return chip
    }

    /**
     * All chips are removed and rebuilt on each call, so repeated emissions never stack
     * duplicates. Each close handler copies the current viewModel.filters.value rather than the
     * captured filters, so clearing one chip keeps changes made since this render.
     */
    private fun addFilterChips(filters: IssueFilters) {
        binding.activeFilters.removeAllViews()
        if (filters.status.isNotEmpty()) {
            // joinToString uses ", ", so two statuses render as "A, B" after the label.
            val valuesString = filters.status.joinToString { ApprovalStatusHelper.getStatusLabel(requireContext(), it) }
            binding.activeFilters.addView(
                createFilterChip(TextUtils.concat(getString(R.string.incident_status), ": ", valuesString)) {
                    viewModel.setFilters(viewModel.filters.value.copy(status = emptySet()))
                }
            )
        }
        // A null set and an empty set both produce no chip.
        filters.categories?.let { categories ->
            if (categories.isNotEmpty()) {
                val categoryString = categories.joinToString { HtmlUtils.fromHtml(it.name) }
                binding.activeFilters.addView(
                    createFilterChip(TextUtils.concat(getString(R.string.incident_category), ": ", categoryString)) {
                        // Both the single category and the category set are cleared together.
                        viewModel.setFilters(viewModel.filters.value.copy(category = null, categories = null))
                    }
                )
            }
        }
        filters.issueNumber?.let { number ->
            if (number.isNotEmpty()) {
                binding.activeFilters.addView(
                    createFilterChip(TextUtils.concat(getString(R.string.issue_number), ": ", filters.issueNumber)) {
                        viewModel.setFilters(viewModel.filters.value.copy(issueNumber = null))
                    }
                )
            }
        }
        if (filters.assigneeAccount.isNotEmpty()) {
            binding.activeFilters.addView(
                createFilterChip(getString(R.string.assigned_to_me)) {
                    viewModel.setFilters(viewModel.filters.value.copy(assigneeAccount = emptySet()))
                }
            )
        }

        // This chip appears only when some id in reportedByAccount has no matching item. For
        // example, {5} with no items shows it, while an item with id 5 leaves that id to the
        // "reported by" chip below.
        if (filters.reportedByAccount.any { account -> filters.reportedByAccountItems.none { it.id == account } }) {
            binding.activeFilters.addView(
                createFilterChip(getString(R.string.reported_by_me)) {
                    viewModel.setFilters(viewModel.filters.value.copy(reportedByAccount = emptySet()))
                }
            )
        }

        filters.createdAt?.let {
            // The key's position in date_filter_keys selects the label at the same position in
            // date_filter_values, so both arrays must stay in the same order and the key must be
            // present.
            val index = resources.getStringArray(R.array.date_filter_keys).indexOf(it)
            val value = resources.getStringArray(R.array.date_filter_values)[index]
            binding.activeFilters.addView(
                createFilterChip(TextUtils.concat(getString(R.string.created_at), ": ", value)) {
                    viewModel.setFilters(viewModel.filters.value.copy(createdAt = null))
                }
            )
        }

        // The lookup is the same as for createdAt, with a different label.
        filters.lastActivity?.let {
            val index = resources.getStringArray(R.array.date_filter_keys).indexOf(it)
            val value = resources.getStringArray(R.array.date_filter_values)[index]
            binding.activeFilters.addView(
                createFilterChip(TextUtils.concat(getString(R.string.activity), ": ", value)) {
                    viewModel.setFilters(viewModel.filters.value.copy(lastActivity = null))
                }
            )
        }

        (filters.reportedByAccountItems + filters.reportedByCompanyItems)
            .takeIf { it.isNotEmpty() }
            ?.let { items ->
                val displayText = items.joinToString { HtmlUtils.fromHtml(it.title!!) }
                // Account and company items share one chip, and closing it empties all four
                // related sets.
                binding.activeFilters.addView(
                    createFilterChip(TextUtils.concat(getString(R.string.reported_by), ": ", displayText)) {
                        viewModel.setFilters(
                            viewModel.filters.value.copy(
                                reportedByAccount = emptySet(),
                                reportedByAccountItems = emptySet(),
                                reportedByCompany = emptySet(),
                                reportedByCompanyItems = emptySet()
                            )
                        )
                    }
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to "allIssues".
        listType = arguments?.getString("listType") ?: "allIssues"
        adapter = createAdapter()
    }

    private fun createAdapter(): IssueAdapter {
        return IssueAdapter(requireContext(), this).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(
                    positionStart: Int,
                    itemCount: Int
                ) {
                    // Description of the inserted range; built but not used
                    "listType= $listType, positionStart=$positionStart, itemCount=$itemCount, adapterItemCount=${this@apply.itemCount}"
                    // Scroll to the top of the list when items are inserted at the first position
                    if (positionStart == 0) {
                        // Posting the scroll defers it until after the pending layout, so it acts
                        // on the newly inserted rows.
                        binding.recyclerView.post {
                            // This only runs for inserts at position 0, such as a refresh
                            // delivering a new first page.
                            binding.recyclerView.layoutManager!!.smoothScrollToPosition(binding.recyclerView, null, 0)
                        }
                    }
                }
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IssuesRecyclerLayoutBinding =
        IssuesRecyclerLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationController.setActivity(activity as AppCompatActivity?)
        with(binding.recyclerView) {
            // The this@ qualifier is needed because, inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@IssueListFragment.adapter
        }
        // Each view creation replaces the ViewModel's filters with the stored ones, or with
        // defaults when none are stored.
        val initialFilters = PreferenceStore.getObject(requireContext(), "issues.filters", IssueFilters::class.java)
            ?: IssueFilters()
        viewModel.setFilters(initialFilters)

        // "myIssues" selects filteredIssues; every other value, including unknown ones, uses
        // issues.
        val pagingDataFlow = when (listType) {
            "myIssues" -> viewModel.filteredIssues
            "allIssues" -> viewModel.issues
            else -> viewModel.issues
        }

        // Collection pauses while the fragment is stopped, and collectLatest cancels an in-flight
        // submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pagingDataFlow.collectLatest { adapter.submitData(it) }
        }

        // listen for adapter load state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This also fires for the value set just above, so the chips reflect the restored
            // filters immediately.
            viewModel.filters.collectLatest { addFilterChips(it) }
        }

        (savedInstanceState ?: run { adapter.refresh(); null })
    }

    override fun onIssueClicked(issue: IssueV2, view: View) {
        navigationController.openIssue(issue.id, MessageFragment.Origin.ISSUES, view)
    }

    /**
     * Reloads the list starting from the first page.
     */
    override fun onRefresh() {
        adapter.refresh()
    }

    companion object {
        /**
         * The type lives in the arguments Bundle, so it survives recreation and is read back in
         * onCreate.
         */
        fun newInstance(type: String): IssueListFragment {
            return IssueListFragment().apply {
                arguments = Bundle().apply {
                    putString("listType", type)
                }
            }
        }
    }
}
