/*
 * Shows an alarm chat's participants in a bottom sheet that opens fully expanded. onCreateDialog
 * creates the list adapter, so the adapter exists before onViewCreated attaches it to the recycler
 * view. onViewCreated then registers the dialog itself as observer of the view model's
 * participants. Each emitted list goes through onChanged into the adapter and sets the pluralised
 * title. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixretec.ixretec.ui.alarm

import app.members.list.ProfileListAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import com.ixretec.ixretec.adapter.ProfileListItem
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.AlarmParticipantsBinding

class AlarmParticipantsBottomSheetDialog :
    AlarmParticipantsBottomSheetBase(),
    Observer<List<ProfileListItem>> {

    // Scoped to the alarm chat's back stack entry, whose arguments hold the chatId
    private val viewModel: AlarmChatViewModel by hiltNavGraphViewModels(R.id.alarmChatFragment)

    /**
     * Assigned in onCreateDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProfileListAdapter

    private var _binding: AlarmParticipantsBinding? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            adapter = ProfileListAdapter(requireContext())
            // Expansion waits until the dialog is shown, when the sheet's view can be found in the
            // dialog.
            setOnShowListener { expandBottomSheet(this, it) }
        }
    }
    /**
     * A null list is ignored, so the adapter and title keep their previous content.
     */
    override fun onChanged(participants: List<ProfileListItem>?) {
        participants?.let { list ->
            adapter.setItems(list)
            val count = participants.size
            // The count is passed twice: first to choose the plural form, then as the format
            // argument. For example, 3 participants picks the "other" form and fills in 3.
            binding.title.text = resources.getQuantityString(R.plurals.chat_participants, count, count)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AlarmParticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed. The observer is
        // tied to viewLifecycleOwner, so onChanged stops before this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. This
        // keeps onChanged from reaching a null binding.
        viewModel.participants.observe(viewLifecycleOwner, this)
        binding.recyclerView.apply {
            // The qualified this is needed because a bare adapter inside apply refers to
            // RecyclerView.adapter.
            adapter = this@AlarmParticipantsBottomSheetDialog.adapter

        }
    }

    companion object {

        private fun expandBottomSheet(dialog: Dialog, dialogInterface: DialogInterface) {
            BottomSheetBehavior.from(
                dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )
            )
                .let {
                    it.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Skipping the collapsed state means dragging down hides the sheet instead of
                    // stopping at the peek height.
                    it.setSkipCollapsed(true)
                }
        }
    }
}
