package form

import android.os.Looper
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.api.model.UploadSurveyQuestion
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import upload.FileUploader

/** J43: a required question left open stops the survey with an error on it; typing an answer makes the answers sendable. */
@RunWith(RobolectricTestRunner::class)
class SurveyQuestionAdapterTest {
    private val gson = ConfiguredGsonBuilder().builder.create()

    /**
     * Each test gets a new instance, so each test has its own activity and list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Ixretec_Theme) }
    private val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

    /** A form's view model whose answers are saved as a submission's are, its files uploaded first. */
    private class Form(uploader: FileUploader, override val questions: Flow<List<SurveyQuestion>>) : FormViewModel(uploader) {
        /**
         * Saves as a submission would, including uploading files first.
         */
        suspend fun save() = uploadAnswers("100")
    }

    /** The questions of [json] shown by an adapter on [list], answered through a [SurveyAnswerHandler] as the forms join them. */
    private fun form(json: String, showAsSurvey: Boolean = true): Pair<Form, SurveyQuestionAdapter> {
        // The app's configured Gson turns each question into the type its question_type names. The
        // casts to OpenSurveyQuestion and UploadSurveyQuestion rely on this.
        val questions: List<SurveyQuestion> = gson.fromJson(json, object : TypeToken<List<SurveyQuestion>>() {}.type)
        val files = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(FilesApi::class.java)
        val viewModel = Form(FileUploader(activity.application, files), flowOf(questions))
        val adapter = SurveyQuestionAdapter(activity, activity.supportFragmentManager, SurveyAnswerHandler(viewModel, activity.supportFragmentManager), showAsSurvey)
        list.adapter = adapter
        activity.setContentView(list)
        // The first idle lets the questions' flow reach formQuestions before they are handed to
        // the adapter. The second lets the adapter apply them.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setItems(viewModel.formQuestions.value)
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 480 by 4000 layout binds every row, so findViewHolderForAdapterPosition finds
        // them all.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        return viewModel to adapter
    }

    /** Lays out [list] with the view model's questions as they stand, as the forms' observers hand them on. */
    private fun show(viewModel: FormViewModel, adapter: SurveyQuestionAdapter) {
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setItems(viewModel.formQuestions.value)
        shadowOf(Looper.getMainLooper()).idle()
        // Layout alone is enough here: the list was measured when the form was made.
        list.layout(0, 0, 480, 4000)
    }

    @Test
    fun requiredOpenQuestionIsCheckedAndItsTypedAnswerSent() {
        val (viewModel, adapter) = form("""[
            {"id": "1", "question_type": "OpenSurveyQuestion", "question": "What should we improve?", "is_required": true, "format": "short_text"},
            {"id": "2", "question_type": "SingleChoiceSurveyQuestion", "question": "How safe?", "is_required": false,
             "options": ["Safe"], "option_objects": [{"id": 0, "value": "Safe"}]}]""")

        // Validation marks the required open question, and the error shows only after the rows are
        // bound again.
        assertFalse(viewModel.validateForm())
        show(viewModel, adapter)
        val input = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextInputLayout>(R.id.survey_open_answer_input)
        assertEquals(activity.getString(R.string.error_required_field), input.error)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.survey_open_answer_edit_text).setText("More bike racks")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.validateForm())
        // Only answered questions are sent: the optional choice question was left open, so one
        // answer goes out.
        val sent = gson.toJsonTree(SurveySubmissionRequest(viewModel.answers.value.values.toList())).asJsonObject["answers"].asJsonArray
        assertEquals(1, sent.size())
        assertEquals("OpenSurveyAnswer", sent[0].asJsonObject["answer_type"].asString)
        assertEquals("More bike racks", sent[0].asJsonObject["answer"].asString)
    }

    /** J36, J43: a row that sets its own input while binding an item reports nothing as the user's answer: the open row, bound
     *  again with the item it shows after an edit's prefill came in (the prefill's list not yet handed on), keeps the prefilled
     *  answer; an option chosen after an Other answer was typed stays chosen when the row shows the new answer. */
    @Test
    fun bindingARowLeavesTheAnswersAsTheyAre() {
        val (viewModel, adapter) = form("""[
            {"id": "1", "question_type": "OpenSurveyQuestion", "question": "Licence plate", "is_required": true, "format": "short_text"},
            {"id": "2", "question_type": "SingleChoiceSurveyQuestion", "question": "How do you come?", "is_required": false,
             "other_option_enabled": true, "options": ["By bike"], "option_objects": [{"id": 0, "value": "By bike"}]}]""", showAsSurvey = false)

        viewModel.setOpenAnswer(viewModel.formQuestions.value[0].question as OpenSurveyQuestion, "AB-123-C")
        // This rebind still uses the item list from before the prefill. The open row sets its own
        // text while binding, and that must not overwrite the prefilled answer.
        adapter.notifyDataSetChanged()
        list.layout(0, 0, 480, 4000)
        show(viewModel, adapter)
        assertEquals("AB-123-C", (viewModel.answers.value["1"] as OpenSurveyAnswer).answer)
        assertEquals("AB-123-C", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.survey_open_answer_edit_text).text.toString())

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The Other answer is typed first, then an option is chosen.
        row.findViewById<EditText>(R.id.other_option_answer).setText("By car")
        show(viewModel, adapter)
        row.findViewById<RadioGroup>(R.id.survey_single_answer).getChildAt(0).performClick()
        show(viewModel, adapter)
        // 0 is the id of the "By bike" option.
        assertEquals(0, (viewModel.answers.value["2"] as SingleChoiceSurveyAnswer).answer)
    }

    /** J36: saving an edited submission keeps the files that its upload question already holds. */
    @Test
    fun savingKeepsTheFilesAlreadyUploaded() {
        val (viewModel, _) = form("""[{"id": "3", "question_type": "UploadSurveyQuestion", "question": "Photo of the van", "is_required": false}]""")
        val photo = File().apply { name = "van.jpg" }
        // The files already held by the upload question, as an edited submission brings them.
        viewModel.setUploadAnswer(viewModel.formQuestions.value[0].question as UploadSurveyQuestion, alreadySaved = listOf(photo))
        shadowOf(Looper.getMainLooper()).idle()
        // save is a suspend function, so runBlocking waits for it, uploads included.
        runBlocking { viewModel.save() }
        assertEquals(listOf(photo), (viewModel.answers.value["3"] as UploadSurveyAnswer).answers)
    }
}
