package form

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.services.FilesApi
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import kotlinx.coroutines.flow.flowOf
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

    @Test
    fun requiredOpenQuestionIsCheckedAndItsTypedAnswerSent() {
        val questions: List<SurveyQuestion> = gson.fromJson("""[
            {"id": "1", "question_type": "OpenSurveyQuestion", "question": "What should we improve?", "is_required": true, "format": "short_text"},
            {"id": "2", "question_type": "SingleChoiceSurveyQuestion", "question": "How safe?", "is_required": false,
             "options": ["Safe"], "option_objects": [{"id": 0, "value": "Safe"}]}]""", object : TypeToken<List<SurveyQuestion>>() {}.type)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Ixretec_Theme)
        val files = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(FilesApi::class.java)
        val viewModel = object : FormViewModel(FileUploader(activity.application, files)) {
            override val questions = flowOf(questions)
        }
        val adapter = SurveyQuestionAdapter(activity, activity.supportFragmentManager, SurveyAnswerHandler(viewModel, activity.supportFragmentManager))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setItems(viewModel.formQuestions.value)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 480, 4000)

        assertFalse(viewModel.validateForm())
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setItems(viewModel.formQuestions.value)
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 480, 4000)
        val input = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextInputLayout>(R.id.survey_open_answer_input)
        assertEquals(activity.getString(R.string.error_required_field), input.error)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.survey_open_answer_edit_text).setText("More bike racks")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.validateForm())
        val sent = gson.toJsonTree(SurveySubmissionRequest(viewModel.answers.value.values.toList())).asJsonObject["answers"].asJsonArray
        assertEquals(1, sent.size())
        assertEquals("OpenSurveyAnswer", sent[0].asJsonObject["answer_type"].asString)
        assertEquals("More bike racks", sent[0].asJsonObject["answer"].asString)
    }
}
