/*
 * Drives a form for creating or editing a request submission. The selected form id sits in a state
 * flow seeded from saved state and is switched to the repository's matching form, whose questions
 * and name feed the inherited form machinery and the title. A snapshot of the inherited answers
 * tells whether there are unsaved changes. Submitting first uploads answers for the active
 * account's company, then either edits the existing submission or creates a new one. When a
 * submission id is present, init loads that submission to prefill the answers.
 */
package com.ixretec.ixretec.ui.forms.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository2.AccountRepository
import app.repository2.RequestFormsRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import form.FormQuestion
import form.FormViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.IOException
import upload.FileUploader

class CreateSubmissionViewModel constructor(
    fileUploader: FileUploader,
    accountRepository: AccountRepository,
    private val formsRepository: RequestFormsRepository,
    savedStateHandle: SavedStateHandle
) : FormViewModel(fileUploader) {

    /**
     * Null accounts are filtered out, so this has no value until an account exists;
     * createSubmission reads it with !!, so it must have been observed and loaded first.
     */
    private val activeAccount: LiveData<Account> = accountRepository.getAccountFlow().filterNotNull().asLiveData(this.viewModelScope.coroutineContext)
    private val formIdState = MutableStateFlow(savedStateHandle.get<String>("formId"))
    private val submissionId: String? = savedStateHandle["submissionId"]
    private val formIds: Flow<String> = formIdState.filterNotNull()

    fun selectForm(formId: String) {
        // Reselecting the current form returns early, so entered answers are not wiped by reset.
        if (formIdState.value == formId) return
        formIdState.value = formId
        reset()
    }

    /**
     * When the id changes, flatMapLatest stops observing the previous form; null results from the
     * repository never reach questions or the title.
     */
    val forms: Flow<RequestForm> = formIds.flatMapLatest { formId ->
        formsRepository.observeRequestForm(formId)
    }.filterNotNull()
    override val questions: Flow<List<SurveyQuestion>> get() = forms.map { it.questions.orEmpty() }
    val titleLive: LiveData<CharSequence> = forms.map { it.name }.asLiveData(this.viewModelScope.coroutineContext)
    val questions2: LiveData<List<FormQuestion>> = formQuestions.asLiveData(this.viewModelScope.coroutineContext)
    val account: LiveData<Account>
        get() = activeAccount
    val isEditing = this.submissionId != null

    // The answers as they were loaded or last confirmed; the form has unsaved changes while they differ
    private var savedAnswers: Map<String, SurveyAnswer> = emptyMap()

    /**
     * Right after a load both maps are equal, giving false; editing one answer makes them differ,
     * giving true.
     */
    fun hasUnsavedChanges() = answers.value != savedAnswers

    fun setHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        // Passing true clears the baseline, so any non-empty answers count as changed. Passing
        // false adopts the current answers as the baseline.
        savedAnswers = if (hasUnsavedChanges) emptyMap() else answers.value
    }

    fun createSubmission(): LiveData<Resource<RequestSubmission>> = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading(null))

        try {
            // An IOException during upload emits a network error and stops before any request is
            // sent; other exceptions are not caught here.
            val company = account.value!!.activeCompany
            uploadAnswers(company)
        } catch (ex: IOException) {
            emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            return@liveData
        }

        // Both branches send every current answer value; the submission id only chooses between
        // edit and create, and create needs a selected form id.
        if (this@CreateSubmissionViewModel.submissionId != null) {
            val request = CreateRequestSubmission(SurveySubmissionRequest(this@CreateSubmissionViewModel.answers.value.values.toList()))
            emit(formsRepository.editSubmission(submissionId, request))
        } else {
            val request = CreateRequestSubmission(SurveySubmissionRequest(this@CreateSubmissionViewModel.answers.value.values.toList()))
            emit(formsRepository.createSubmission(this@CreateSubmissionViewModel.formIdState.value!!, request))
        }
    }
    init {
        // When editing, prefill the answers from the existing submission; failures are ignored
        (savedStateHandle.get<String>("submissionId"))?.let { submissionId ->
            viewModelScope.launch {
                // Any failure is swallowed; marking no unsaved changes after replacing makes the
                // loaded answers the baseline.
                kotlin.runCatching {
                    formsRepository.getSubmissionSuspend(submissionId)?.let { submission ->
                        replaceAnswers(submission.submissionAnswers.orEmpty())
                        setHasUnsavedChanges(false)
                    }
                }
            }
        }
    }
}
