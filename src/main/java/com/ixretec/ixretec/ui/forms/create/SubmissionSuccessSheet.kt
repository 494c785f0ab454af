/*
 * Shows a bottom sheet that thanks the user for a submitted request form and offers to dismiss or
 * to open the booking. newInstance stores the RequestSubmission in the fragment arguments,
 * onCreate reads it back, and onViewCreated fills the text and wires the two buttons. What opening
 * the booking does is left to whatever listener the host passes to setOnIdSelected.
 */
package com.ixretec.ixretec.ui.forms.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.util.formatString
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.binding.ThankYouDialogBinding

class SubmissionSuccessSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Creating the sheet this way is required, because onCreate reads the submission from
         * these arguments under the same "submission" key.
         */
        fun newInstance(submission: RequestSubmission) = SubmissionSuccessSheet().apply {
            arguments = bundleOf("submission" to submission)
        }
    }

    private var binding: ThankYouDialogBinding? = null
    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val viewBinding: ThankYouDialogBinding get() = binding!!
    private lateinit var requestSubmission: RequestSubmission
    /**
     * Held only as a plain field, so a listener is present only if the host set one on this
     * instance.
     */
    private var onIdSelected: ((submissionId: String) -> Unit)? = null

    fun setOnIdSelected(listener: ((submissionId: String) -> Unit)?) {
        onIdSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // If arguments is null, this is skipped and requestSubmission stays unset, so
            // onViewCreated would fail on first access.
            requestSubmission = getSerializable("submission") as RequestSubmission
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThankYouDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form's name fills the placeholder in the localized success message.
        viewBinding.thankYouText.text = requireContext().formatString(
            R.string.submission_success_description,
            requestSubmission.requestForm.name
        )

        viewBinding.dismissButton.setOnClickListener { dismiss() }

        viewBinding.viewBookingButton.setOnClickListener {
            // The sheet stays open after this tap, and nothing happens if no listener was set.
            onIdSelected?.invoke(requestSubmission.id)
        }
    }
}
