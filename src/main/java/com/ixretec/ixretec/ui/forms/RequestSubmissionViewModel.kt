/*
 * Backs a screen that shows one request-form submission and its reply thread. One submission flow
 * from the forms repository, keyed by the saved "submissionId", feeds the LiveData for
 * permissions, status transitions and the cancel option, and also drives the paged replies.
 * Posting a reply and refreshing by hand go back through the same repository.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.WorkflowTransition
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import ui.replies.ReplyViewModel
import app.repository2.AccountRepository
import app.repository2.RequestFormsRepository
import app.repository.LiveDataUtils

class RequestSubmissionViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    private val formsRepo: RequestFormsRepository
) : ViewModel(), ReplyViewModel {
    /**
     * The "submissionId" argument must be in the saved state, or the non-null assertion throws
     * when the ViewModel is built.
     */
    private val submissionFlow = formsRepo.getSubmission(savedStateHandle["submissionId"]!!)
    val submission: LiveData<RequestSubmission> = submissionFlow.filterNotNull().asLiveData(
        viewModelScope.coroutineContext
    )
    val permissions: LiveData<List<String>> = submission.map { it.permissions }
    val transitions: LiveData<List<WorkflowTransition>> = submission.map {
        // Without the status-edit permission, no transitions are offered, even when the submission
        // lists some.
        if (it.permissions.contains("request_forms.submission.status.edit")) {
            it.transitions.filter { it.isStatusChange }
        } else {
            emptyList()
        }
    }
    val cancelTransition: LiveData<WorkflowTransition?> = submission.map {
        // Null when no transition has the id "cancel".
        it.transitions.find { it.id == "cancel" }
    }

    override val companyLiveData = accountRepository.getFullCompanyFlow().asLiveData()
    override val areDisabled: LiveData<Boolean> = MutableLiveData(false)

    override val canReply: LiveData<Boolean> = permissions.map {
        it.contains("request_forms.submission.reply")
    }
    override val showsReplyNotice: LiveData<Boolean> = MutableLiveData(false)

    override fun postReply(text: String): LiveData<Resource<Reply>> {
        // Until the submission has first loaded, value is null, so an empty LiveData comes back
        // and nothing is saved.
        return submission.value?.let { formsRepo.saveReply(it.id, CreateReply(text)) }
            ?: LiveDataUtils.empty()
    }

    /**
     * flatMapLatest cancels the previous replies pager each time the submission emits again, and
     * cachedIn shares the paging data among collectors within the ViewModel's scope.
     */
    override val repliesFlow: Flow<PagingData<Reply>> = submissionFlow.filterNotNull().flatMapLatest {
        formsRepo.pageReplies(it.id)
    }.cachedIn(viewModelScope)

    override val postedReplyId = MutableLiveData<String?>(null)

    override val replyNoticeRes = R.string.privacy

    /**
     * Emits loading first, then whatever result the repository's refresh returns.
     */
    fun refreshSubmission(submissionId: String) = liveData {
        emit(Resource.factory.loading(null))
        emit(formsRepo.refreshSubmission(submissionId))
    }
}
