/*
 * Shows a paged member list with check boxes so staff can edit an issue's assignees. Checking or
 * unchecking a row adds or removes that member through the view model, and submit asks it to save.
 * Loaded issue data seeds the selection, and the selection and paging flows both feed the adapter.
 * The progress indicator follows both the save state and the adapter's refresh state.
 */
package app.issue.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.members.list.MemberListItemListener
import app.navigation.directions.ViewIds
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.flow.collectLatest

/**
 * A dialog that shows a list of assignees and lets staff assign or unassign them to the issue
 */
class EditAssigneesDialog : BaseDialogFragment() {
    /**
     * Built in onCreate, so it exists before onViewCreated attaches it to the list.
     */
    lateinit var adapter: CheckableContactAdapter

    companion object {
        /**
         * The id goes into the arguments under "issueId", which Android keeps across fragment
         * recreation.
         */
        fun newInstance(issueId: String): EditAssigneesDialog {
            val dialog = EditAssigneesDialog()
            val bundle = Bundle()
            bundle.putString("issueId", issueId)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Check changes go straight to the view model; row clicks do nothing.
        adapter = CheckableContactAdapter(requireContext(), memberListItemListener = object: MemberListItemListener {
            override fun onItemUnchecked(item: ProfileListItem) {
                viewModel.removeAssignee(item)
            }

            override fun onItemChecked(item: ProfileListItem) {
                viewModel.addAssignee(item)
            }

            override fun onItemClick(item: ProfileListItem, sharedElement: View) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a themed clone makes the layout's views use the app theme, whatever
        // theme the dialog window carries.
        val contextInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Ixretec_Theme))
        return contextInflater.inflate(R.layout.dialog_issue_edit_assignees, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // Each tap starts a new save and observes its result, forwarding every state to observer
        // when one is set.
        requireView().findViewById<Button>(ViewIds.submitButton).setOnClickListener { _ ->
            viewModel.saveAssignees().observe(viewLifecycleOwner, object: ResourceObserver<Resource<Void>>() {
                override fun onError(resource: Resource<Void>?) {
                    observer?.onError(resource)

                    // Re-enabling after an error lets the user retry the save.
                    requireView().findViewById<Button>(ViewIds.submitButton).isEnabled = true
                    requireView().findViewById<LinearProgressIndicator>(ViewIds.progressIndicator).hide()
                }

                override fun onLoading(resource: Resource<Void>?) {
                    observer?.onLoading(resource)

                    requireView().findViewById<LinearProgressIndicator>(ViewIds.progressIndicator).show()
                    // Disabling during loading blocks a second save while one is running.
                    requireView().findViewById<Button>(ViewIds.submitButton).isEnabled = false
                }

                override fun onSuccess(resource: Resource<Void>?) {
                    // Success only forwards the result; the button stays disabled and the
                    // indicator is not hidden here.
                    observer?.onSuccess(resource)
                }
            })
        }

        viewModel.issue.observe(viewLifecycleOwner) { resource ->
            if(resource != null) {
                if(resource.data != null) {
                    // Only a non-null resource with data is used, and a null assignee list is
                    // passed as empty.
                    viewModel.setAssignees(resource.data!!.assignees ?: emptyList())
                }
            }
        }

        // launchWhenStarted pauses each collector while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedAssignees.collectLatest { assignees ->
                adapter.setAssignees(assignees.values.toList())
                // The paged rows themselves do not change, so a full rebind is needed to redraw
                // the check boxes; posting runs it on a later main-thread turn.
                requireView().findViewById<RecyclerView>(ViewIds.recyclerView).post {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.assignees.collectLatest {
                // collectLatest cancels the previous submitData when new paging data arrives.
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                // Only the refresh state drives the indicator, so loading further pages does not
                // show it.
                if(it.refresh is LoadState.Loading) {
                    requireView()
                            .findViewById<LinearProgressIndicator>(ViewIds.progressIndicator)
                            .show()
                } else {
                    requireView()
                            .findViewById<LinearProgressIndicator>(ViewIds.progressIndicator)
                            .hide()
                }
            }
        }
    }
}
