/*
 * Loads a message by id, turns it into a Question and passes its survey's questions to the base
 * form logic, along with stepper, company and visibility state. Data moves from setMessageId
 * through msgIdInput, the repository lookup, the question Resource and the survey into the
 * questions flow. setMessageId has to be called first, and submitSurvey needs the question and the
 * answers to be loaded.
 */
package com.ixretec.ixretec.ui.survey

import form.FormViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageListViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import app.repository2.AccountRepository
import app.repository2.MessageRepository
import app.repository2.SurveyRepository

import upload.FileUploader

class SurveySubmitViewModel(
    fileUploader: FileUploader,
    private val messageRepository: MessageRepository,
    private val msgTransformer: CompleteMessageTransformer,
    private val surveyRepository: SurveyRepository,
    accountRepository: AccountRepository,
    ): FormViewModel(fileUploader) {

    /**
     * Nothing is fetched until setMessageId gives this a value.
     */
    private val msgIdInput: MutableLiveData<String> = MutableLiveData<String>()

    data class FormStepper(val current: Int, val total: Int)

    private val account = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)

    private val companyFlow = accountRepository.getFullCompanyFlow()
    val companyId = companyFlow
        .mapNotNull { it?.id }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * switchMap drops the previous id's source each time a new id arrives.
     */
    private val completeMessage = msgIdInput.switchMap { msgId ->
        messageRepository.getMessage2(msgId, true)
    }

    /**
     * SUCCESS expects non-null data, and any other status apart from LOADING expects a non-null
     * error; the cast fails if the transformer returns anything other than a Question.
     */
    val question = completeMessage.map { resource ->
        val resp = resource.data?.let { msgTransformer.fromCompleteMessage(it) as Question }
        when(resource.status) {
            Resource.Status.SUCCESS -> Resource.success(resp!!)
            Resource.Status.LOADING -> Resource.loading(resp)
            else -> Resource.error(resource.error!!, resp)
        }
    }

    // We use live data here to map off the message's Question
    private val survey = question.map { resource -> resource.data?.survey }

    val formQuestionList = formQuestions.asLiveData(viewModelScope.coroutineContext)

    /**
     * Each read builds a new flow chain; null surveys are skipped and a survey without questions
     * gives an empty list.
     */
    override val questions: Flow<List<SurveyQuestion>> get() = survey
        .asFlow()
        .filterNotNull()
        .map { it.questions ?: emptyList() }

    val persistedPosition = MutableStateFlow(0)
    /**
     * For example, position 2 with five questions gives FormStepper(2, 5).
     */
    val slide = questions.combine(persistedPosition) {questions, idx ->
        FormStepper(idx, questions.size) }

    /**
     * This is true only when the survey is public and the account is private.
     */
    val privateResultsWarning = MessageListViewModel.CombinedLiveData(survey, account) {
        survey, account ->
        survey != null
                && account != null
                && survey.resultsPublic
                && account.visibility == Account.Visibility.PRIVATE
    }

    fun setMessageId(msgId: String) {
        // Setting the same id again is skipped, so the message is not reloaded.
        if (msgIdInput.value == null || msgIdInput.value != msgId) {
            msgIdInput.value = msgId
        }
    }

    /**
     * Answers are sent in the order of the map's values.
     */
    fun submitSurvey() = surveyRepository.saveSurveySubmission(
        question.value!!.data!!,
        SurveySubmissionRequest(answers.value!!.values.toList()))
}
