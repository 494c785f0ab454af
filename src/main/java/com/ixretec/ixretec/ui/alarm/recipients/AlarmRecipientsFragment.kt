/*
 * Runs a screen for picking alarm recipients. One list stacks default recipients, personal
 * recipients and not-yet-added companies, each under a title row. A second list shows search
 * results. Ticking or unticking rows calls addCompany or removeCompany on a view model shared
 * across the alarm navigation graph, and its hasChanges flag enables the save item and decides
 * whether leaving first asks for confirmation. Saving watches a pair of statuses to drive the
 * progress bar and the result messages.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.members.list.TitleResource
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import app.binding.AlarmSearchBinding
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest

class AlarmRecipientsFragment : AlarmRecipientsFragmentBase(R.layout.alarm_fragment_recipients) {

    // Scoped to the alarm navigation graph, created with this fragment's own factory
    private val viewModel: AlarmRecipientsViewModel2 by navGraphViewModels(R.id.nav_alarm) {
        defaultViewModelProviderFactory
    }

    private val binding by viewBinding(AlarmSearchBinding::bind)

    /**
     * The default section gets emptyListener, so checking its rows never changes the selection;
     * only the personal, not-added and search lists feed the view model.
     */
    private lateinit var defaultAdapter: CompanyRecipientAdapter
    private lateinit var personalAdapter: CompanyRecipientAdapter
    private lateinit var allAdapter: RecipientsListAdapter
    private lateinit var searchResultAdapter: RecipientsListAdapter

    private lateinit var mergedAdapter: ConcatAdapter

    /**
     * The adapters are built once per fragment instance here and attached again to each new view
     * in onViewCreated, so they outlive view recreation.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // All three callbacks are empty, which makes default recipients read-only on this screen.
        val emptyListener = object : RecipientCheckListener {
            override fun select(item: Company) {}

            override fun openDetails(item: Company) {}

            override fun deselect(item: Company) {}
        }
        // openDetails is a no-op here as well, so only select and deselect have an effect.
        val listener = object : RecipientCheckListener {
            override fun select(item: Company) {
                viewModel.addCompany(item)
            }

            override fun openDetails(item: Company) {}

            override fun deselect(item: Company) {
                viewModel.removeCompany(item)
            }
        }

        defaultAdapter = CompanyRecipientAdapter(requireContext(), emptyListener)
        personalAdapter = CompanyRecipientAdapter(requireContext(), listener)
        allAdapter = RecipientsListAdapter(listener)

        val defaultRecipientTitleAdapter =
            TitleResourceAdapter(requireContext(), TitleResource(R.string.default_recipients))
        val personalTitleAdapter =
            TitleResourceAdapter(requireContext(), TitleResource(R.string.personal_recipients))
        val allTitleAdapter = TitleResourceAdapter(requireContext(), TitleResource(R.string.not_added))

        // The argument order is the on-screen order: each title row sits directly above the list
        // it labels.
        mergedAdapter = ConcatAdapter(
            defaultRecipientTitleAdapter,
            defaultAdapter,
            personalTitleAdapter,
            personalAdapter,
            allTitleAdapter,
            allAdapter
        )

        searchResultAdapter = RecipientsListAdapter(listener)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_alarm_recipients, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackRequested()
                true
            }

            R.id.action_save_recipients -> {
                saveRecipients()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only an explicit true enables saving; a null or false value leaves the item disabled.
        // The hasChanges observer in onViewCreated reruns this through invalidateOptionsMenu.
        menu.findItem(R.id.action_save_recipients).isEnabled = viewModel.hasChanges.value == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.alarmListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.alarmListRecyclerView.adapter = mergedAdapter

        binding.searchResultRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultRecyclerView.adapter = searchResultAdapter

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.setSearchQuery(query)
                return true
            }

            // Returning false leaves typing to SearchView's default handling, so the query reaches
            // the view model only on submit.
            override fun onQueryTextChange(query: String) = false
        })

        // Registered with viewLifecycleOwner, so it is removed with the view; system back and the
        // home arrow both end in onBackRequested.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackRequested()
                }
            }
        )

        // Reload is asked for only on a fresh start, not when restoring from saved state.
        viewModel.setReload(savedInstanceState == null)

        // A null resource or null data leaves the current list untouched.
        viewModel.membersResource.observe(viewLifecycleOwner) {
            it?.data?.let(defaultAdapter::submitList)
        }
        viewModel.membersUpdateResource.observe(viewLifecycleOwner) {
            it?.data?.let(personalAdapter::submitList)
        }

        // Collection pauses below STARTED, and collectLatest drops an unfinished submitData when
        // newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.allMembers.collectLatest { allAdapter.submitData(it) }
        }

        // The count serves as both the plural quantity and the format argument, so a count of 3
        // picks the form for 3 and inserts 3 into the title.
        viewModel.recipientCount.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) { count ->
                count?.let {
                    (this.activity as AppCompatActivity?)?.supportActionBar?.title =
                        resources.getQuantityString(R.plurals.chat_participants, it, it)
                }
            }

        viewModel.hasChanges.observe(viewLifecycleOwner) {
            (this.activity as AppCompatActivity?)?.invalidateOptionsMenu()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.searchResults.collectLatest { searchResultAdapter.submitData(it) }
        }
        // Each recipients update is given to both paging adapters, so the not-added list and the
        // search results always receive the same value.
        viewModel.recipients.observe(viewLifecycleOwner) {
            searchResultAdapter.items = it
            allAdapter.items = it
        }
    }

    private fun onBackRequested() {
        // The confirm button discards edits through cancel before going up; the back button only
        // closes the dialog and keeps the user here.
        if (viewModel.hasChanges.value == true) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.go_back_confirm_changes)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.cancel()
                    findNavController().navigateUp()
                }
                .setNegativeButton(R.string.back, null)
                .show()
        } else {
            findNavController().navigateUp()
        }
    }

    private fun saveRecipients() {
        // Each save call observes a new LiveData tied to the view lifecycle; first and second are
        // two separate statuses.
        viewModel.saveRecipients().observe(viewLifecycleOwner) {
            // The progress bar stays visible while either status is still loading.
            if (it.first == Resource.Status.LOADING || it.second == Resource.Status.LOADING) {
                show(binding.progressBar)
            } else {
                hide(binding.progressBar)
            }

            // A success message needs both statuses to be SUCCESS; a mix such as SUCCESS with
            // ERROR hides the progress bar and shows no message.
            if (it.first == Resource.Status.SUCCESS && it.second == Resource.Status.SUCCESS) {
                Snackbar
                    .make(binding.alarmListRecyclerView, R.string.snackbar_saving_success, Snackbar.LENGTH_SHORT)
                    .show()
            }

            // Likewise, the network error appears only when both statuses are ERROR.
            if (it.first == Resource.Status.ERROR && it.second == Resource.Status.ERROR) {
                Snackbar
                    .make(binding.alarmListRecyclerView, R.string.error_network, Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
