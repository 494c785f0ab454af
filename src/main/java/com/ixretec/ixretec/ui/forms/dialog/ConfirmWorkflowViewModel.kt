/*
 * Wraps the repository's workflow-status update in LiveData that reports loading first and then
 * the repository's result.
 */
package com.ixretec.ixretec.ui.forms.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import com.ixretec.ixretec.mvp.Resource

import app.repository2.RequestFormsRepository

class ConfirmWorkflowViewModel(private val formsRepo: RequestFormsRepository): ViewModel() {
    /**
     * The builder runs once observed, so each call sends one request: emit loading, build the body
     * from transition and note, then emit the Resource returned by updateWorkflowStatus.
     */
    fun updateStatus(submissionId: String, transition: String, note: String?): LiveData<Resource<RequestSubmission>> = liveData {
        emit(Resource.loading(null))
        val body = UpdateWorkflowStatus(transition, note)
        val result = formsRepo.updateWorkflowStatus(submissionId, body)
        emit(result)
    }
}
