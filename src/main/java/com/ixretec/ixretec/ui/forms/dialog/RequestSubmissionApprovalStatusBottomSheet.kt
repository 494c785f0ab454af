/*
 * Bottom sheet that lists approval steps through an ApprovalStepAdapter. The steps come from an
 * ApprovalFlowStatusViewModel scoped to this fragment. The adapter is created in onCreate and
 * attached to the list in onViewCreated. Each emission of approvalSteps is then submitted to it
 * while the view is alive.
 */
package com.ixretec.ixretec.ui.forms.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ApprovalStatusBinding
import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep

class RequestSubmissionApprovalStatusBottomSheet : HiltApprovalStatusBottomSheetBase() {
    private var binding: ApprovalStatusBinding? = null
    private val requireBinding get() = binding!!

    val viewModel: ApprovalFlowStatusViewModel by viewModels()
    /**
     * Reading this before onCreate throws, because it is lateinit.
     */
    lateinit var adapter: ApprovalStepAdapter

    private fun submitSteps(list: List<WorkflowSubjectApprovalStep>?) {
        // A null list is passed straight to the adapter.
        adapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter here, not in onCreateView, keeps one instance across view
        // recreation.
        adapter = ApprovalStepAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ApprovalStatusBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.apply {
            approvalStepList.adapter = adapter
        }

        viewModel.approvalSteps.observe(viewLifecycleOwner, ::submitSteps)
    }
}
