/*
 * Shows a bottom sheet dialog that lists revisions from the turnover report view model. Each entry
 * is built from the revision's account and company, with the revision time added to its subtitle.
 * The adapter is created with the dialog, and the sheet's state is set once the dialog is shown.
 * After the view is inflated, the list observes the view model's revisions. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.ixretec.ixretec.ui.turnover.report

import app.members.list.ProfileListAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import app.ui.report.RevisionsBottomSheetBase
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Revision
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.DialogTurnoverAuthorizedUsersBinding
import dates.DateFormats

class RevisionsBottomSheetDialog : RevisionsBottomSheetBase(), Observer<List<Revision>?> {

    private var _binding: DialogTurnoverAuthorizedUsersBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the nav_turnover navigation graph, so other destinations in that graph share this
     * instance.
     */
    val viewModel: TurnoverReportViewModel by navGraphViewModels(R.id.nav_turnover) { defaultViewModelProviderFactory }
    lateinit var adapter: ProfileListAdapter

    private fun expandBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
        val behavior = BottomSheetBehavior.from(
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        )
        behavior.setState(3)
        behavior.setSkipCollapsed(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // onCreateDialog runs before onViewCreated, so the adapter exists when it is attached to
        // the recycler view.
        adapter = ProfileListAdapter(requireContext())
        // The bottom sheet view is looked up only after the dialog is shown, when it can be found.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialog, dialogInterface)
        }
        return dialog
    }

    override fun onChanged(revisions: List<Revision>?) {
        // A null value leaves the list's current items unchanged.
        if (revisions == null) return
        adapter.submitList(
            revisions.map { rev ->
                val profile = ProfileListItem.fromAccount(rev.account, rev.company)
                val time = DateFormats.formatterFor("MMM dd HH:mm").format(rev.revisionTime)
                // For example, subtitle "Sales" and time "Mar 05 14:30" give "Sales - Mar 05
                // 14:30".
                profile.copy(subtitle = "${profile.subtitle} - $time")
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTurnoverAuthorizedUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(getString(R.string.revisions))
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and the
        // binding cleared.
        viewModel.revisions.observe(viewLifecycleOwner, this)
        binding.recyclerView.adapter = adapter
    }
}
