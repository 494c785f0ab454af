/*
 * Loads a survey message by id and then its answers, in two chained steps. setMessageId feeds
 * msgIdInput, whose switchMap fetches the message with reload requested and maps it to a Question.
 * The fragment then passes that Question to loadSubmissions, which fetches the submissions for all
 * of its question ids and groups them by question id.
 */
package com.ixretec.ixretec.ui.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.repository2.MessageRepository
import app.repository2.SurveyRepository
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.db.QuestionSubmissions
import com.ixretec.ixretec.mvp.Resource

/**
 * The results of the survey of a message: the message with its survey, and the answers given, by question id.
 */
class SurveyResultsViewModel(
    private val messageRepository: MessageRepository,
    private val msgTransformer: CompleteMessageTransformer,
    private val surveyRepository: SurveyRepository
) : ViewModel() {
    private val msgIdInput = MutableLiveData<String>()

    /**
     * The cast requires the transformer to produce a Question for this message.
     */
    val question: LiveData<Resource<Question>> = msgIdInput.switchMap { messageRepository.getMessage2(it, true) }.map { resource ->
        val message = resource.data?.let { msgTransformer.fromCompleteMessage(it) as Question }
        Resource(resource.status, message, resource.error)
    }

    // The answers are loaded once the message and its questions are
    private val surveyQuestion = MutableLiveData<Question>()

    val submissions: LiveData<Map<String, List<QuestionSubmissions>>> = surveyQuestion.switchMap { message ->
        surveyRepository.getSubmissionsOfSurvey(message, message.survey.questions.mapNotNull { it.id }, true)
    }.map { resource -> resource.data.orEmpty().groupBy { it.questionId } }

    fun setMessageId(msgId: String) {
        // Ignoring an unchanged id keeps switchMap from starting a new load, for example when
        // onViewCreated runs again.
        if (msgIdInput.value != msgId) msgIdInput.value = msgId
    }

    fun loadSubmissions(message: Question) {
        if (surveyQuestion.value?.id != message.id) surveyQuestion.value = message
    }
}
