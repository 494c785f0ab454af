/*
 * Exposes the approval steps of one submission as LiveData, reading the submission id from saved
 * state and following the repository's flow for that submission.
 */
package com.ixretec.ixretec.ui.forms.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull

import app.repository2.RequestFormsRepository

class ApprovalFlowStatusViewModel constructor(savedStateHandle: SavedStateHandle, private val formsRepo: RequestFormsRepository) : ViewModel() {

    /**
     * The "submissionId" entry must be present, or the !! throws when the ViewModel is built. Null
     * submissions are dropped.
     */
    private val submissionFlow = formsRepo.getSubmission(savedStateHandle.get<String>("submissionId")!!).filterNotNull()

    /**
     * Submissions whose approvalFlow is null emit nothing, so observers keep their last list.
     */
    val approvalSteps: LiveData<List<WorkflowSubjectApprovalStep>> = submissionFlow
        .map { it.approvalFlow }
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)
}
