/*
 * Shows an issue filter screen that edits a working copy of the parent's filters and hands it back
 * only on apply. The reporting view model is scoped to the parent fragment and supplies the
 * service, account and starting filters; the local filter view model holds the edited copy.
 * onCreate builds the two search adapters, onViewCreated seeds the copy and wires each control to
 * a view model call, and every emitted filter state is pushed back into the controls by
 * bindFilters. The apply menu item copies the edited state to the parent, stores it in preferences
 * and dismisses the dialog.
 */
package issuefilter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.IssueFiltersBinding
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueFilters
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.ui.issuereporting.IssueReportingViewModel
import com.ixretec.ixretec.ui.issuereporting.filter.IssueFilterViewModel
import com.ixretec.ixretec.ui.login.sign_up.MySpinnerAdapter
import com.chainelsbv.ixretec.cmu.R
import com.tokenautocomplete.TokenCompleteTextView
import issues.ui.IssueCategoriesFragment
import kotlinx.coroutines.runBlocking
import preferences.PreferenceStore

class FilterDialogFragment : BaseBindingFragment<IssueFiltersBinding>() {

    companion object {
        /**
         * Preference key under which applyFilters stores the applied filters.
         */
        private const val FILTER_KEY = "issues.filters"

        fun newInstance(): FilterDialogFragment {
            return FilterDialogFragment()
        }
    }

    /**
     * Scoped to this fragment, so edits made here reach the parent only through applyFilters.
     */
    private val filterViewModel: IssueFilterViewModel by viewModels()
    /**
     * Shares the parent fragment's instance, so it needs a parent and the parent's default
     * factory.
     */
    private val reportingViewModel: IssueReportingViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    /**
     * Assigned in onCreate, which must run before onViewCreated attaches them to the token fields.
     */
    private lateinit var assignedToAdapter: SubmissionViewModel
    private lateinit var reportedByAdapter: SubmissionViewModel
    /** Avoid looping when setting input filter */
    private var issueNumberWatchEnabled = true

    private val issueNumberWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
        // The flag starts true, so the first text change, normally the one caused by bindFilters
        // writing a stored number, only turns the flag off and is not forwarded; every later
        // change goes to setNote.
        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            if (isIssueNumberWatchEnabled()) {
                setIssueNumberWatchEnabled(false)
            } else {
                filterViewModel.setNote(str?.toString())
            }
        }
    }

    override fun getTitleRes(): Int = R.string.filters

    override fun getMenuRes(): Int? = R.menu.menu_filter

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the parent's service LiveData to already hold a value with non-null data,
        // otherwise this throws.
        filterViewModel.setService(reportingViewModel.service.value!!.data!!)
        // Seeds the working copy from the parent's current filters before observing, so the first
        // emission fills the controls.
        filterViewModel.setFilters(reportingViewModel.filters.value)
        filterViewModel.getFilters().observe(viewLifecycleOwner, Observer {
            it?.let { bindFilters(it) }
        })
        reportingViewModel.account.observe(viewLifecycleOwner, Observer {
        })
        binding.clearFiltersButton.setOnClickListener {
            // The model is reset first; clearFields then unchecks and empties the controls, whose
            // listeners fire again with the cleared values.
            filterViewModel.resetFilters()
            clearFields()
        }
        binding.filterAssignedToMe.setOnCheckedChangeListener { _, checked ->
            reportingViewModel.account.value?.let {
                filterViewModel.toggleAssignee(it, checked)
            }
        }
        binding.filterReportedByMe.setOnCheckedChangeListener { _, checked ->
            reportingViewModel.account.value?.let {
                filterViewModel.toggleReportedByAccount(it, checked)
            }
        }
        binding.chipOpen.setOnCheckedChangeListener { _, checked ->
            filterViewModel.toggleStatus(IssueStatus.OPEN, checked)
        }
        binding.chipInprogress.setOnCheckedChangeListener { _, checked ->
            filterViewModel.toggleStatus(IssueStatus.IN_PROGRESS, checked)
        }
        binding.chipResolved.setOnCheckedChangeListener { _, checked ->
            filterViewModel.toggleStatus(IssueStatus.RESOLVED, checked)
        }
        binding.chipClosed.setOnCheckedChangeListener { _, checked ->
            filterViewModel.toggleStatus(IssueStatus.CLOSED, checked)
        }
        // Created at
        binding.filterCreatedAt.adapter = MySpinnerAdapter(
            requireContext(), resources.getStringArray(R.array.date_filter_values).toList(),
            getString(R.string.created_at), { it }
        )
        binding.filterCreatedAt.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                filterViewModel.setSearchText(null)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 means no choice; any other position maps to the key one slot earlier,
                // so position 2 reads date_filter_keys[1].
                if (position == 0) {
                    filterViewModel.setSearchText(null)
                } else {
                    val input = resources.getStringArray(R.array.date_filter_keys)[position - 1]
                    filterViewModel.setSearchText(input)
                }
            }
        }
        // Last activity
        binding.filterLastActivity.adapter = MySpinnerAdapter(
            requireContext(), resources.getStringArray(R.array.date_filter_values).toList(),
            getString(R.string.activity), { it }
        )
        binding.filterLastActivity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                filterViewModel.setLastActivity(null)
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same offset as the created-at spinner: position 0 clears the value, position n
                // selects date_filter_keys[n - 1].
                if (position == 0) {
                    filterViewModel.setLastActivity(null)
                } else {
                    val input = resources.getStringArray(R.array.date_filter_keys)[position - 1]
                    filterViewModel.setLastActivity(input)
                }
            }
        }
        // Reported by
        binding.filterReportedBy.setAdapter(reportedByAdapter)
        binding.filterReportedBy.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_regular)
        binding.filterReportedBy.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_regular)
        // Clicking a token deletes it, which reaches onTokenRemoved and so removeReporter.
        binding.filterReportedBy.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
        binding.filterReportedBy.setTokenListener(object : TokenCompleteTextView.TokenListener<ProfileListItem> {
            override fun onTokenAdded(token: ProfileListItem) {
                filterViewModel.addReporter(token)
            }

            override fun onTokenRemoved(token: ProfileListItem) {
                filterViewModel.removeReporter(token)
            }

            override fun onTokenIgnored(token: ProfileListItem) {}
        })
        binding.filterReportedBy.allowCollapse(false)
        // Category
        binding.filterCategoryEditText.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Hands the picker the current categories as its preselected set; a null list
                // stays null.
                val selected = filterViewModel.getFilters().value!!.categories?.toSet()
                val fragment = IssueCategoriesFragment.newInstance(true, selected)
                // Either choice closes the picker, updates the text shown in the category field
                // and then updates the model.
                fragment.listener = object: IssueCategoriesFragment.Listener {
                    override fun onCategoryUnselected(category: IssueCategory) {
                        binding.filterCategory.editText!!.setText("")
                        fragment.dismiss()
                        filterViewModel.clearCategory()
                    }

                    override fun onCategorySelected(category: IssueCategory) {
                        binding.filterCategory.editText!!.setText(category.name)
                        fragment.dismiss()
                        filterViewModel.setCategory(category)
                    }
                }
                fragment.show(childFragmentManager, "pick_category_dialog_fragment")
            }
            // Opens a new picker on each ACTION_DOWN, then still passes the event to the view's
            // own handling; with no view the touch counts as consumed.
            v?.onTouchEvent(event) ?: true
        }
        // Assignee
        binding.filterAssignedTo.setAdapter(assignedToAdapter)
        // Issue number
        binding.filterNumber.editText!!.addTextChangedListener(issueNumberWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search function blocks the calling thread in runBlocking until the view model search
        // returns; null input yields an empty list without searching.
        reportedByAdapter = SubmissionViewModel(requireContext(), {
            if (it == null) listOf() else
                runBlocking(viewLifecycleOwner.lifecycleScope.coroutineContext) {
                    filterViewModel.searchReportedBy(it.toString())
                }
        })

        assignedToAdapter = SubmissionViewModel(requireContext(), {
            if (it == null) listOf() else
                runBlocking(viewLifecycleOwner.lifecycleScope.coroutineContext) {
                    filterViewModel.searchAssignedTo(it.toString())
                }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // Only the apply item does anything, yet every click is reported as handled.
        if (menuItem?.itemId == R.id.menu_filter_apply) {
            applyFilters()
        }
        return true
    }

    private fun applyFilters() {
        // Reads the same current value for the parent and for storage, so both receive an
        // identical snapshot; dismissing afterwards ends the dialog.
        reportingViewModel.setFilters(filterViewModel.getFilters().value!!)
        PreferenceStore.putObject(requireContext(), FILTER_KEY, filterViewModel.getFilters().value!!)
        dismiss()
    }

    private fun bindFilters(filters: IssueFilters) {
        // Ticks "reported by me" when the filter holds an account id that no reported-by token
        // carries, meaning the id came from the checkbox rather than from a picked token.
        if (filters.reportedByAccount.any { account -> !filters.reportedByAccountItems.any { it.id == account } }) {
            binding.filterReportedByMe.isChecked = true
        }
        if (filters.assigneeAccount.isNotEmpty()) {
            binding.filterAssignedToMe.isChecked = true
        }
        // Only sets chips on; chips for absent statuses keep their current state, and changing a
        // state runs the listeners from onViewCreated.
        filters.status.forEach { currentStatus ->
            when (currentStatus) {
                IssueStatus.OPEN -> {
                    binding.chipOpen.isChecked = true
                }
                IssueStatus.IN_PROGRESS -> {
                    binding.chipInprogress.isChecked = true
                }
                IssueStatus.RESOLVED -> {
                    binding.chipResolved.isChecked = true
                }
                IssueStatus.CLOSED -> {
                    binding.chipClosed.isChecked = true
                }
                else -> {}
            }
        }
        // Maps a stored key back to a spinner position: a key at index 1 selects position 2, and a
        // key not in the array gives indexOf -1, so position 0.
        filters.createdAt?.let { binding.filterCreatedAt.setSelection(resources.getStringArray(R.array.date_filter_keys).indexOf(it) + 1) }
        filters.lastActivity?.let { binding.filterLastActivity.setSelection(resources.getStringArray(R.array.date_filter_keys).indexOf(it) + 1) }
        // Only the first category's name is shown in the field.
        filters.categories?.let { binding.filterCategory.editText!!.setText(it[0].name) }
        // Once the flag is off, later emissions no longer rewrite the issue number, so the user's
        // typing is not overwritten. With no stored number the flag is turned off directly,
        // because no text change will come to do it.
        if (issueNumberWatchEnabled) {
            filters.issueNumber?.let {
                binding.filterNumber.editText!!.setText(it)
            } ?: setIssueNumberWatchEnabled(false)
        }
        // Company tokens are added before account tokens, each synchronously, into the same
        // reported-by field.
        if (filters.reportedByCompanyItems.isNotEmpty()) {
            filters.reportedByCompanyItems.forEach { item ->
                binding.filterReportedBy.addObjectSync(item)
            }
        }
        if (filters.reportedByAccountItems.isNotEmpty()) {
            filters.reportedByAccountItems.forEach { item ->
                binding.filterReportedBy.addObjectSync(item)
            }
        }
    }

    private fun clearFields() {
        // Puts each control back in the state bindFilters reads as empty, with both spinners on
        // their no-choice position 0.
        binding.filterAssignedToMe.isChecked = false
        binding.filterReportedByMe.isChecked = false
        binding.chipOpen.isChecked = false
        binding.chipInprogress.isChecked = false
        binding.chipResolved.isChecked = false
        binding.chipClosed.isChecked = false
        binding.filterCreatedAt.setSelection(0)
        binding.filterLastActivity.setSelection(0)
        binding.filterCategory.editText!!.setText("")
        binding.filterNumber.editText!!.setText("")
        binding.filterReportedBy.clearAsync()
    }

    override fun inflateBinding(parent: ViewGroup): IssueFiltersBinding {
        // Inflates with attachToParent set to true, so the layout is added to the given parent
        // right away.
        return IssueFiltersBinding.inflate(layoutInflater, parent, true)
    }

    /**
     * Read and written by the issue number watcher and by bindFilters to suppress forwarding of
     * the first text change.
     */
    fun isIssueNumberWatchEnabled(): Boolean {
        return issueNumberWatchEnabled
    }

    fun setIssueNumberWatchEnabled(enabled: Boolean) {
        issueNumberWatchEnabled = enabled
    }

}
