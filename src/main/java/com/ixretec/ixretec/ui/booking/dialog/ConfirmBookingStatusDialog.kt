/*
 * Builds a Material alert dialog around a note field, with a title chosen from the new state in
 * the navigation args. Confirm sends the booking id, the new state and the note to
 * ConfirmBookingViewModel.updateStatus and observes the LiveData it returns. onStatusChanged then
 * shows progress, dismisses the dialog on success, or shows an error under the note field. The
 * back button only dismisses the dialog.
 */
package com.ixretec.ixretec.ui.booking.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ConfirmBookingStatusBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.mvp.Resource

/** Asks to confirm a new state of a booking (cancel, approve or decline), with an optional note, and sets it. */
class ConfirmBookingStatusDialog : HiltConfirmBookingStatusDialog() {

    /**
     * The booking id and the new state come from navigation. The view model is scoped to this
     * dialog.
     */
    private val args by navArgs<ConfirmBookingStatusDialogArgs>()
    private val viewModel by viewModels<ConfirmBookingViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Wrapping the context in the app theme makes the inflated views and the builder use that
        // theme whatever the host's theme is.
        val themeWrapper = ContextThemeWrapper(context, R.style.Ixretec_Theme)
        val binding = ConfirmBookingStatusBinding.inflate(LayoutInflater.from(themeWrapper))

        binding.noteTitle.setText(R.string.booking_status_note)
        binding.progressBar.visibility = View.GONE
        binding.confirmButton.setText(R.string.confirm)
        binding.confirmButton.setOnClickListener {
            // A blank or whitespace-only note becomes null, so no empty note is sent. The !!
            // throws if the input layout holds no EditText.
            val note = binding.noteInput.editText!!.text.toString().takeIf { it.isNotBlank() }
            // Each tap starts a new update and adds a new observer that lives as long as the
            // dialog fragment.
            viewModel.updateStatus(args.bookingId, args.newState, note)
                .observe(this) { onStatusChanged(binding, it) }
        }
        binding.cancelButton.setText(R.string.back)
        binding.cancelButton.setOnClickListener { dismiss() }

        // APPROVED and DECLINED get their own titles, and any other state gets the cancel title.
        val title: Int = when (args.newState) {
            Booking.ApprovalState.APPROVED -> R.string.booking_status_approve
            Booking.ApprovalState.DECLINED -> R.string.booking_status_decline
            else -> R.string.booking_status_cancel
        }
        return MaterialAlertDialogBuilder(themeWrapper)
            .setTitle(title)
            .setView(binding.root)
            .create()
    }

    /**
     * Worked through: LOADING shows the bar and disables confirm. SUCCESS dismisses the dialog.
     * ERROR re-enables confirm and sets the server error text when errorType is SERVER_ERROR,
     * otherwise the network error text, which includes the case where error is null.
     */
    private fun onStatusChanged(binding: ConfirmBookingStatusBinding, result: Resource<Booking>) {
        val loading = result.status == Resource.Status.LOADING
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.confirmButton.isEnabled = !loading

        if (result.status == Resource.Status.SUCCESS) {
            dismiss()
        } else if (result.status == Resource.Status.ERROR) {
            binding.noteInput.error = getString(
                if (result.error?.errorType == Resource.ErrorType.SERVER_ERROR) R.string.snackbar_server_error else R.string.error_network
            )
        }
    }
}
