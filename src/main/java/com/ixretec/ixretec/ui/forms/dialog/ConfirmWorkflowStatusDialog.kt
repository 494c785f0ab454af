/*
 * Dialog that confirms a workflow transition on a submission, with an optional note of at most 300
 * characters. The transition and submission id come from navigation arguments. On confirm, the
 * note is validated, an analytics event is logged, and ConfirmWorkflowViewModel.updateStatus is
 * observed. Each emitted Resource toggles the progress bar and the button. On success, the new
 * status is handed back to the previous back-stack entry and the dialog closes.
 */
package com.ixretec.ixretec.ui.forms.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics

import app.binding.ConfirmBookingStatusBinding

import app.ui.view.hide
import app.ui.view.show

import javax.inject.Inject

import com.afollestad.vvalidator.form

class ConfirmWorkflowStatusDialog : HiltBaseDialogFragment(R.layout.booking_dialog_confirm_status){

    @Inject
    lateinit var analytics: FirebaseAnalytics

    val args by navArgs<ConfirmWorkflowStatusDialogArgs>()
    val viewModel by viewModels<ConfirmWorkflowViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated through this themed context so that its views get the app theme.
        val themeWrapper = ContextThemeWrapper(context, R.style.Ixretec_Theme)
        val binding = ConfirmBookingStatusBinding.inflate(LayoutInflater.from(themeWrapper))

        val title = args.workflowTransition.label
        binding.noteTitle.setText(getString(R.string.workflow_status_add_reply))
        val form = form {
            // Only the length is checked, so an empty note passes validation.
            inputLayout(binding.noteInput) { length().atMost(300) }
        }
        binding.confirmButton.setText(title)
        binding.confirmButton.setOnClickListener {
            // Each valid tap starts a new request and a new observer, while the LOADING state
            // disables the button.
            if (form.validate().success()) {
                analytics.logEvent("workflow_update_status", bundleOf("item_id" to args.submissionId, "transition" to args.workflowTransition.id))
                // The !! assumes noteInput contains an EditText. The text is sent as typed.
                viewModel.updateStatus(args.submissionId, args.workflowTransition.id, binding.noteInput.editText!!.text.toString())
                    .observe(viewLifecycleOwner) { onStatusChanged(binding, it) }
            }
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        return MaterialAlertDialogBuilder(themeWrapper)
            .setTitle(title)
            .setView(binding.root)
            .create()
    }

    private fun onStatusChanged(binding: ConfirmBookingStatusBinding, result: Resource<RequestSubmission>) {
        // Every non-loading result, including errors, re-enables the button so the user can retry.
        if (result.status == Resource.Status.LOADING) {
            binding.progressBar.show()
            binding.confirmButton.isEnabled = false
        } else {
            binding.progressBar.hide()
            binding.confirmButton.isEnabled = true
        }

        // Error results leave the dialog open, with no message shown here.
        if (result.status == Resource.Status.SUCCESS) {
            // Success! send back a result to the previous destination
            findNavController().previousBackStackEntry?.savedStateHandle?.set("status_success", true)
            // The status is stored even when result.data is null. The previous destination reads
            // both "status_success" and "status".
            findNavController().previousBackStackEntry?.savedStateHandle?.set("status", result.data?.status)
            dismiss()
        }
    }

    /**
     * The clicked view is ignored; cancelling only closes the dialog.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

}
