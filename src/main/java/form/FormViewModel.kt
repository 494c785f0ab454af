/*
 * Holds a survey form's answers keyed by question id and combines them with the subclass's
 * questions and the latest validation errors into one list of FormQuestion rows for the UI. Each
 * setter builds a fresh answer object for its question type and stores it through putAnswer, which
 * carries the earlier answer's id over to the new one. validateForm reads that combined list and
 * writes per-question error codes back into it. uploadAnswers uploads pending attachments and
 * turns them into saved files, and reset clears every answer.
 */
package form

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.DateRangeAnswer
import com.ixretec.ixretec.api.model.DateRangeAnswerValue
import com.ixretec.ixretec.api.model.DateRangeQuestion
import com.ixretec.ixretec.api.model.DateTimeAnswer
import com.ixretec.ixretec.api.model.DateTimeQuestion
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.MoneyAnswerValue
import com.ixretec.ixretec.api.model.MultiChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.MultiChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.RatingSurveyAnswer
import com.ixretec.ixretec.api.model.RowAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.StarSurveyQuestion
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.api.model.UploadSurveyQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import upload.FileUploader
import java.io.IOException
import java.util.Date

/**
 * fileUploaderV2 is used only by uploadAnswers, once for each pending attachment.
 */
abstract class FormViewModel(private val fileUploaderV2: FileUploader) : ViewModel() {

    abstract val questions: Flow<List<SurveyQuestion>>

    /**
     * Maps each questionId to its current answer. Every write assigns a new map, so collectors of
     * answers and formQuestions are notified.
     */
    private val mutableAnswers = MutableStateFlow<Map<String, SurveyAnswer>>(emptyMap())
    val answers: StateFlow<Map<String, SurveyAnswer>> = mutableAnswers.asStateFlow()
    val answersLiveData: LiveData<Map<String, SurveyAnswer>> = answers.asLiveData(viewModelScope.coroutineContext)

    /**
     * Maps a question id to the error code returned by that question's validate call. A question
     * with no entry has no error.
     */
    protected val validationErrors = MutableStateFlow<Map<String, Int>>(emptyMap())

    /**
     * The list is built lazily because questions is abstract and is initialised by the subclass
     * after this constructor runs. Reading it here any earlier would see it unset. Once built,
     * Eagerly sharing keeps .value current for validateForm and uploadAnswers, and .value is an
     * empty list until the first combine emits.
     */
    val formQuestions: StateFlow<List<FormQuestion>> by lazy {
        combine(
                mutableAnswers, questions.distinctUntilChanged(), validationErrors
        ) { answers, questions, validations ->
            questions.map {
                // it.id!! throws if a question has no id. Unanswered questions get a new default
                // answer from createInstance, so the casts in validateForm and uploadAnswers
                // depend on it returning the subtype that matches the question.
                FormQuestion(
                        id = it.id!!,
                        question = it,
                        answer = answers[it.id]
                                ?: SurveyAnswer.createInstance(it),
                        error = validations[it.id]
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    init {
        // This clears the answers map and the upload flag before the object is used.
        reset()
    }

    fun setOpenAnswer(question: OpenSurveyQuestion, rawAnswer: String) {
        val answer = SurveyAnswer.createInstance(question) as OpenSurveyAnswer
        answer.answer = rawAnswer
        putAnswer(answer)
    }

    fun setSingleChoiceAnswer(
            question: SingleChoiceSurveyQuestion,
            answerIndex: Int,
            otherOptionValue: String?
    ) {
        val answer = SurveyAnswer.createInstance(question) as SingleChoiceSurveyAnswer
        answer.answer = answerIndex
        answer.otherOptionValue = otherOptionValue
        putAnswer(answer)
    }

    /**
     * Only the map values are kept, in the map's iteration order, and the Int keys are dropped.
     */
    fun setStarAnswer(question: StarSurveyQuestion, rawAnswer: Map<Int, RowAnswer>) {
        val answer = SurveyAnswer.createInstance(question) as RatingSurveyAnswer
        answer.answers = rawAnswer.values.toList()
        putAnswer(answer)
    }

    fun setMoneyAnswer(
            question: TurnoverField,
            rawAnswer: Number,
            formattedAnswer: String
    ) {
        val answer = SurveyAnswer.createInstance(question) as MoneyAnswer
        // value and amount both hold rawAnswer.toString(), so 1250.5 gives "1250.5" in both.
        // formattedValue keeps the caller's display string.
        answer.answer = MoneyAnswerValue(
                value = rawAnswer.toString(),
                currency = question.currency,
                formattedValue = formattedAnswer,
                amount = rawAnswer.toString()
        )
        putAnswer(answer)
    }

    fun setUploadAnswer(
            question: UploadSurveyQuestion,
            rawAnswer: List<AttachmentItem> = emptyList(),
            alreadySaved: List<File> = emptyList()
    ) {
        val answer = SurveyAnswer.createInstance(question) as UploadSurveyAnswer
        answer.filesToUpload = rawAnswer
        answer.answers = alreadySaved
        putAnswer(answer)
    }

    protected fun replaceAnswers(answers: List<SurveyAnswer>) {
        // If two answers share a questionId, the later one wins. Unlike putAnswer, ids are taken
        // as given and nothing is merged with the current answers.
        mutableAnswers.value = answers.map { it.questionId to it }.toMap()
    }

    @Throws(IOException::class)
    protected suspend fun uploadAnswers(companyId: String) {
        val fileUploadFormQuestions = formQuestions.value.filter {
            it.question is UploadSurveyQuestion
        }
        // Questions are handled one after another. A null upload result throws IOException and
        // stops the loop, but questions finished earlier keep their updated answers.
        fileUploadFormQuestions.forEach {
            val answer = it.answer as UploadSurveyAnswer
            val filesToUpload = answer.filesToUpload.toMutableList()
            val files = filesToUpload.map { fileUpload ->
                fileUploaderV2.upload(
                        image = fileUpload,
                        source = companyId
                )?.file
                        ?: throw IOException("Error uploading file")
            }
            // Pending files become saved files. For example, 2 saved files and 3 pending ones give
            // 5 saved and 0 pending.
            setUploadAnswer(
                    question = it.question as UploadSurveyQuestion,
                    rawAnswer = emptyList(),
                    alreadySaved = answer.answers.orEmpty() + files
            )
        }
    }

    fun validateForm(): Boolean {
        val validations = mutableMapOf<String, Int>()
        formQuestions.value.forEach {
            val question = it.question
            val answer = it.answer
            // Question types not listed here never get an error.
            val error = when (question) {
                is OpenSurveyQuestion -> question.validate(answer as OpenSurveyAnswer)
                is SingleChoiceSurveyQuestion -> question.validate(answer as SingleChoiceSurveyAnswer)
                is MultiChoiceSurveyQuestion -> question.validate(answer as MultiChoiceSurveyAnswer)
                is StarSurveyQuestion -> question.validate(answer as RatingSurveyAnswer)
                is UploadSurveyQuestion -> question.validate(answer as UploadSurveyAnswer)
                is TurnoverField -> question.validate(answer as MoneyAnswer)
                is DateTimeQuestion -> question.validate(answer as DateTimeAnswer)
                is DateRangeQuestion -> question.validate(answer as DateRangeAnswer)
                else -> null
            }
            if (error != null) {
                validations[it.id] = error
            }
        }
        // This replaces the whole error map, so errors from an earlier run are cleared for
        // questions that now pass. The method returns true when no question reported an error,
        // including when the list is empty.
        validationErrors.value = validations
        return validations.isEmpty()
    }

    var uploadInProgress = false

    fun setDateRangeAnswer(question: DateRangeQuestion, rawAnswer: DateRangeAnswerEvent) {
        val answer = SurveyAnswer.createInstance(question) as DateRangeAnswer
        answer.answer = rawAnswer.run {
            // If either end of the range is missing, the stored answer is null rather than a
            // half-filled range.
            if (from == null || to == null) null
            else DateRangeAnswerValue(from, to)
        }
        putAnswer(answer)
    }

    fun setDateAnswer(question: DateTimeQuestion, date: Date?) {
        val answer = SurveyAnswer.createInstance(question) as DateTimeAnswer
        answer.answer = date
        putAnswer(answer)
    }

    fun setMultiChoiceAnswer(
            question: MultiChoiceSurveyQuestion,
            rawAnswer: Set<Int>,
            otherOptionValue: String?
    ) {
        val answer = SurveyAnswer.createInstance(question) as MultiChoiceSurveyAnswer
        // The set's iteration order decides the order of the stored indices.
        answer.answers = rawAnswer.toList()
        answer.otherOptionValue = otherOptionValue
        putAnswer(answer)
    }

    private fun putAnswer(answer: SurveyAnswer) {
        val currentAnswers = answers.value
        val previousAnswer = currentAnswers[answer.questionId]
        // The new answer takes over the id of the answer it replaces, so its identity stays stable
        // across edits. On the first answer for a question, the id is null.
        answer.id = previousAnswer?.id
        mutableAnswers.value = currentAnswers.toMutableMap().apply {
            put(answer.questionId, answer)
        }
    }

    fun reset() {
        mutableAnswers.value = emptyMap()
        uploadInProgress = false
    }
}
