/*
 * Turns each kind of answer event from the form into a call on FormViewModel: it casts the wrapped
 * question to its concrete type, forwards the raw input and raises uploadInProgress when the input
 * is not empty. uploadFiles then gathers the pending attachments of every upload answer and sends
 * them through UploaderViewModel. UploadObserver reports the upload's states to an UploadListener.
 * On success it moves each uploaded attachment from a question's pending files to its saved
 * answers.
 */
package form

import android.widget.ProgressBar

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.ixretec.ixretec.api.model.DateRangeQuestion
import com.ixretec.ixretec.api.model.DateTimeQuestion
import com.ixretec.ixretec.api.model.MultiChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.StarSurveyQuestion
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.api.model.UploadSurveyQuestion
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.uploader.UploaderViewModel

import com.ixretec.ixretec.ui.uploader.AttachmentItem
import upload.UploadResult

/**
 * Handles the validation state of the answers provided by user and uploading of files (if there are any).
 *
 * @param viewModel The ViewModel from which the list of [FormQuestion] will be monitored
 */
class SurveyAnswerHandler(
    private val viewModel: FormViewModel,
    private val fragmentManager: FragmentManager
) : SurveyAnswerVisitor {

    /**
     * The rating list is forwarded even when empty, and only the flag depends on it being
     * non-empty; the cast throws a ClassCastException if the wrapped question is not a
     * StarSurveyQuestion.
     */
    override fun onStarAnswer(question: FormQuestion, input: RatingAnswerEvent) {
        if (input.ratings.isNotEmpty()) {
            viewModel.uploadInProgress = true
        }
        viewModel.setStarAnswer(
            question = question.question as StarSurveyQuestion,
            rawAnswer = input.ratings
        )
    }

    override fun onOpenAnswer(question: FormQuestion, input: OpenAnswerEvent) {
        if (input.text.isNotEmpty()) {
            viewModel.uploadInProgress = true
        }
        viewModel.setOpenAnswer(
            question = question.question as OpenSurveyQuestion,
            rawAnswer = input.text
        )
    }

    /**
     * Unlike the other handlers, an index of -1 or below skips the view model call entirely, so a
     * cleared selection leaves the stored answer untouched here.
     */
    override fun onSingleChoiceAnswer(question: FormQuestion, input: OptionAnswerEvent) {
        if (input.index > -1) {
            viewModel.uploadInProgress = true
            viewModel.setSingleChoiceAnswer(
                question = question.question as SingleChoiceSurveyQuestion,
                answerIndex = input.index,
                otherOptionValue = input.note
            )
        }
    }

    override fun onMultiChoiceAnswer(question: FormQuestion, input: MultiChoiceAnswerEvent) {
        if (input.selected.isNotEmpty()) {
            viewModel.uploadInProgress = true
        }
        viewModel.setMultiChoiceAnswer(
            question = question.question as MultiChoiceSurveyQuestion,
            rawAnswer = input.selected,
            otherOptionValue = input.note
        )
    }

    /**
     * An amount of 0 counts as no input for the flag, and the display text is passed along with it
     * as the formatted answer.
     */
    override fun onMoneyAnswer(question: FormQuestion, input: MoneyAnswerEvent) {
        if (input.amount != 0) {
            viewModel.uploadInProgress = true
        }
        viewModel.setMoneyAnswer(
            question = question.question as TurnoverField,
            rawAnswer = input.amount,
            formattedAnswer = input.text
        )
    }

    override fun onDateTimeAnswer(question: FormQuestion, input: DateTimeAnswerEvent) {
        if (input.date != null) {
            viewModel.uploadInProgress = true
        }
        viewModel.setDateAnswer(
            question = question.question as DateTimeQuestion,
            date = input.date
        )
    }

    /**
     * alreadySaved is the list of saved answers already stored for this question id; it becomes
     * empty when no answer is stored or the stored one is not an UploadSurveyAnswer.
     */
    override fun onUploadAnswer(question: FormQuestion, input: UploadAnswerEvent) {
        if (input.files.isNotEmpty()) {
            viewModel.uploadInProgress = true
        }
        viewModel.setUploadAnswer(
            question = question.question as UploadSurveyQuestion,
            rawAnswer = input.files,
            alreadySaved = (viewModel.answers.value[question.id] as? UploadSurveyAnswer)?.answers.orEmpty()
        )
    }

    /**
     * Setting either end of the range is enough to raise the flag, and the whole event is passed
     * as the raw answer.
     */
    override fun onDateRangeAnswer(question: FormQuestion, input: DateRangeAnswerEvent) {
        if (input.from != null || input.to != null) {
            viewModel.uploadInProgress = true
        }
        viewModel.setDateRangeAnswer(
            question = question.question as DateRangeQuestion,
            rawAnswer = input
        )
    }

    /**
     * When no question has pending attachments, onComplete is called right away, and the progress
     * bar and upload view model are never touched.
     */
    fun uploadFiles(
        lifecycleOwner: LifecycleOwner,
        uploadViewModel: UploaderViewModel,
        progressBar: ProgressBar,
        activeCompany: String,
        uploadListener: UploadListener
    ) {
        // This snapshot of the questions is handed to the observer, which walks it and not any
        // later list.
        val formAnswers =
            viewModel.formQuestions.value
        val filesToUpload = mutableListOf<AttachmentItem>()

        formAnswers.forEach { question ->
            if (question.answer is UploadSurveyAnswer) {
                filesToUpload.addAll(question.answer.filesToUpload)
            }
        }

        if (filesToUpload.size > 0) {
            progressBar.isIndeterminate = true
            uploadViewModel.uploadFiles(filesToUpload, activeCompany)
                .observe(
                    lifecycleOwner,
                    UploadObserver(
                        formQuestions = formAnswers,
                        handler = this,
                        progressBar = progressBar,
                        uploadListener = uploadListener
                    )
                )

        } else {
            uploadListener.onComplete()
        }
    }

    /**
     * Maps each resource state to the matching UploadListener callback, and applies the upload
     * results to the view model's answers on success.
     */
    class UploadObserver(
        private val formQuestions: List<FormQuestion>,
        private val handler: SurveyAnswerHandler,
        private val progressBar: ProgressBar,
        private val uploadListener: UploadListener
    ) : ResourceObserver<Resource<*>>() {
        override fun onError(resource: Resource<*>?) {
            uploadListener.onError()
        }

        override fun onLoading(resource: Resource<*>?) {
            uploadListener.onLoading()
        }

        override fun onSuccess(resource: Resource<*>?) {
            // A successful resource must carry non-null data that is a list of UploadResult;
            // otherwise the double-bang or the cast throws.
            val result = resource!!.data!! as List<UploadResult>
            result.forEach { newUpload ->
                formQuestions.forEach { formAnswer ->
                    if (formAnswer.question is UploadSurveyQuestion) {
                        // Read from the view model for every result rather than from the snapshot;
                        // every upload question must already have an UploadSurveyAnswer here, or
                        // the cast throws.
                        val upload =
                            handler.viewModel.answers.value[formAnswer.id] as UploadSurveyAnswer

                        val currentAnswers =
                            upload.answers.toMutableList()
                        val currentFiles =
                            upload.filesToUpload.toMutableList()
                        // Example: pending [a, b] and saved [] become pending [b] and saved
                        // [fileA] for the result of a. Questions whose pending list lacks this
                        // attachment are left as they are.
                        if (upload.filesToUpload.contains(newUpload.attachment)) {
                            currentAnswers.add(newUpload.file)
                            currentFiles.remove(newUpload.attachment)

                            handler
                                .viewModel
                                .setUploadAnswer(
                                    formAnswer.question,
                                    currentFiles,
                                    currentAnswers
                                )
                        }
                    }

                }
            }
            // Runs only after every result has been applied, so onComplete follows the answer
            // updates.
            progressBar.progress = 1
            uploadListener.onComplete()
        }
    }

    /**
     * Receives the outcome of uploadFiles: onComplete either directly when nothing is pending or
     * after a successful upload, and onError or onLoading from the observed upload.
     */
    interface UploadListener {
        fun onError()
        fun onComplete()
        fun onLoading()
    }

}
