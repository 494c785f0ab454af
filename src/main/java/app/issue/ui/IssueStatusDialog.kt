/*
 * Shows a dialog that lists the statuses an issue can be moved to and applies the one the user
 * picks. When viewModel.issue delivers an issue, onIssueLoaded fills availableStatuses and the
 * list adapter in the same order, so a tapped position maps straight back to a status. Picking a
 * row, or pressing the close button to set CLOSED, goes through updateStatus, which shows progress
 * while loading and hides it on error. On success it dismisses the dialog and passes the new
 * status label to observer.
 */
package app.issue.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.chainelsbv.ixretec.cmu.R
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar

class IssueStatusDialog : BaseDialogFragment() {

    // The views of dialog_issue_edit_status
    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)
    private val statusList get() = requireView().findViewById<ListView>(R.id.statusList)
    private val closeButton get() = requireView().findViewById<Button>(R.id.closeButton)

    /**
     * Created in onCreate, before any view exists, so onViewCreated can attach it to the list.
     */
    lateinit var adapter: ArrayAdapter<CharSequence>
    /**
     * Holds the same statuses as the adapter, index for index, so the position of a tapped row
     * picks its status.
     */
    private var availableStatuses: List<IssueStatus> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(requireContext(), R.layout.dialog_list_text_item)
    }

    private fun updateStatus(status: IssueStatus) {
        // Observing with viewLifecycleOwner ties the result callbacks to the dialog's view.
        viewModel.updateStatus(status).observe(viewLifecycleOwner, object : ResourceObserver<Resource<Void?>?>() {
            override fun onSuccess(resource: Resource<Void?>?) {
                dismiss()
                // The success resource forwarded to observer carries the status label text, not
                // the empty update result.
                observer?.onSuccess(Resource.success(ApprovalStatusHelper.getLabel(requireContext(), status)))
            }

            override fun onLoading(resource: Resource<Void?>?) {
                progressBar.show()
                observer?.onLoading(resource)
            }

            override fun onError(resource: Resource<Void?>?) {
                progressBar.hide()
                observer?.onError(resource)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through this wrapper applies R.style.Ixretec_Theme to the layout, whatever
        // theme the host activity uses.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Ixretec_Theme)

        // clone the inflater using the ContextThemeWrapper
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        // Inflate the layout for this fragment
        return localInflater.inflate(R.layout.dialog_issue_edit_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.issue.observe(viewLifecycleOwner, Observer<Resource<IssueV2>?>(this::onIssueLoaded))

        statusList.adapter = adapter
        statusList.setOnItemClickListener { parent, view, position, id -> onStatusSelected(parent, view, position, id)}

        closeButton.setOnClickListener(this::onCloseClicked)
    }

    private fun onIssueLoaded(resource: Resource<IssueV2>?) {
        // A resource that is null or has no data leaves the current list as it is.
        val issue = resource?.data ?: return

        val currentStatus = issue.status

        // Filter status for updates
        val filteredStatus = arrayListOf<IssueStatus>()
        // For example, with N enum values and a current status that is not CLOSED, N-2 choices
        // remain; if the current status is CLOSED, N-1 remain.
        IssueStatus.values().forEach { status ->
            if (status != currentStatus && status != IssueStatus.CLOSED) {
                filteredStatus.add(status)
            }
        }

        availableStatuses = filteredStatus

        // Convert the statuses to labels and show these labels in the list
        val choices = arrayListOf<CharSequence>()
        filteredStatus.forEach { status -> choices.add(ApprovalStatusHelper.getLabel(requireContext(), status)) }

        // Clear adapter
        adapter.clear()

        // Add choices
        adapter.addAll(choices)
    }

    private fun onStatusSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Obtain selected status
        val selectedStatus = availableStatuses[position]

        // Update the status
        updateStatus(selectedStatus)
    }

    private fun onCloseClicked(view: View) {
        // CLOSED is left out of the list and can only be set through this button.
        updateStatus(IssueStatus.CLOSED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(issueId: String): IssueStatusDialog {
            val fragment = IssueStatusDialog()

            val args = Bundle()
            // Stored under the "issueId" key in the fragment's arguments.
            args.putString("issueId", issueId)

            fragment.arguments = args
            return fragment
        }
    }
}
