/*
 * Builds a single-choice survey question form with title and content fields and an editable list
 * of answers. AnswerAdapter holds that list, and a RecyclerView shows it with letter labels.
 * onViewCreated seeds the list with blank answers or restores the list that onSaveInstanceState
 * stored under "answers". Typing in a row writes back into the list, and the add button appends
 * rows. saveInputs copies title and content onto the message and, when answers exist, attaches
 * them as options of a single question in a survey. Validation covers title and content only, not
 * the answers.
 */
package app.message.write

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import butterknife.ButterKnife
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.Survey
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveyQuestionType
import com.ixretec.ixretec.api.model.SurveyUserType
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import app.binding.AdvancedSettingsBinding
import app.binding.AnswerViewBinding
import app.binding.CreateQuestionBinding
import app.binding.MessageWriteSummaryLineBinding

class SurveyQuestionFragment : BaseSurveyFragment(R.layout.create_question) {

    companion object {
        /**
         * Number of blank answer rows on a fresh form; it is not used when state is restored.
         */
        private const val INITIAL_ANSWER_COUNT = 2
    }

    override val advancedSettings: AdvancedSettingsBinding
        get() = binding!!.advancedSettings

    override val summaryLine: MessageWriteSummaryLineBinding
        get() = binding!!.summaryLine

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CreateQuestionBinding {
        return CreateQuestionBinding.inflate(inflater, container, false)
    }

    override fun saveInputs() {
        super.saveInputs()
        // The title is read once and used both as the message title and as the question text.
        val title = binding!!.formSurvey.titleLayout.editText!!.text.toString()
        message.title = title
        message.content = binding!!.formSurvey.contentLayout.editText!!.text.toString()

        val survey = Survey(null, SurveyUserType.COMPANY, true)

        // Options come from the adapter's answers, which include any rows left blank.
        val p = SingleChoiceSurveyQuestion(
            null,
            SurveyQuestionType.SINGLECHOICESURVEYQUESTION,
            title,
            options = answerAdapter!!.answers
        )

        // The survey is only attached when there is at least one answer
        if (answerAdapter!!.itemCount > 0) {
            // This requires message to be a Question; any other type makes the cast throw
            // ClassCastException.
            survey.questions = arrayListOf<SurveyQuestion>(p)
            (message as Question).survey =
                survey
        }
    }

    override fun validate(listener: Validator.ValidationListener) {
        // Title: required, 1..100 chars; content: required, 1..3000 chars
        val validationFactory =
            form {
                inputLayout(binding!!.formSurvey.titleLayout) {
                    isNotEmpty().description(R.string.error_required_field)
                    length().atLeast(1).atMost(100).description(R.string.error_invalid_length)
                }
                inputLayout(binding!!.formSurvey.contentLayout) {
                    isNotEmpty().description(R.string.error_required_field)
                    length().atLeast(1).atMost(3000).description(R.string.error_invalid_length)
                }
            }
        val form = validationFactory.validate()
        if (form.success()) {
            listener.onValidationSucceeded()
        }
    }

    /**
     * The adapter reaches each row's letterLabel and answerInput through this holder's binding.
     */
    class AnswerViewHolder internal constructor(val binding: AnswerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            ButterKnife.bind(this, itemView)
        }

    }

    fun addAnswer() {
        // The size is taken before adding, so it is the index of the new last row: with 2 answers
        // the insert is reported at index 2.
        val size = answerAdapter!!.itemCount
        answerAdapter!!.addEmptyAnswer()
        answerAdapter!!.notifyItemInserted(size)
    }

    private fun onAddClicked(v: View) {
        addAnswer()
    }

    /**
     * This is an inner class so that onCreateViewHolder can use the fragment's context.
     */
    inner class AnswerAdapter : RecyclerView.Adapter<AnswerViewHolder>() {
        var answers = ArrayList<String>()

        // Maps 1..26 to the letters A..Z
        private fun letterFor(num: Int): String? {
            // The char code is num + 64. For example, position 0 gives num 1, which gives 65 and
            // "A". A 27th row or later gets a null label.
            return if (1 <= num && num < 27) (num + 64).toChar().toString() else null
        }

        fun addEmptyAnswer() {
            answers.add("")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
            val binding = AnswerViewBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return AnswerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
            val answer = answers[position]
            holder.binding.letterLabel.text = letterFor(position + 1)
            holder.binding.answerInput.setText(answer)
            holder.binding.answerInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The holder's current adapter position is read at edit time, not the position
                    // captured at bind time.
                    answers[holder.bindingAdapterPosition] = s.toString()
                }
            })
        }

        override fun getItemCount(): Int {
            return answers.size
        }
    }

    /**
     * This is null until onViewCreated runs; every !! use of it assumes the view has been created.
     */
    private var answerAdapter: AnswerAdapter? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The answers list is stored as a Serializable, and onViewCreated reads it back under the
        // same key.
        outState.putSerializable("answers", answerAdapter!!.answers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The info icon is set as the left compound drawable at its intrinsic size.
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.sc_information_circle)
        binding!!.formSurvey.infoText.setCompoundDrawablesWithIntrinsicBounds(
            icon,
            null,
            null,
            null
        )

        answerAdapter = AnswerAdapter()
        binding!!.formSurvey.answersList.layoutManager = LinearLayoutManager(context)
        binding!!.formSurvey.answersList.adapter = answerAdapter
        // With nested scrolling off and setHasFixedSize(false), the list's size may change as
        // answers are added.
        binding!!.formSurvey.answersList.isNestedScrollingEnabled = false
        binding!!.formSurvey.answersList.setHasFixedSize(false)

        // A fresh start adds INITIAL_ANSWER_COUNT blank answers, while a restore replaces the list
        // wholesale. In both cases notifyDataSetChanged then redraws every row.
        if (savedInstanceState == null) {
            for (i in 0 until INITIAL_ANSWER_COUNT) {
                answerAdapter!!.addEmptyAnswer()
            }
        } else {
            answerAdapter!!.answers =
                savedInstanceState.getSerializable("answers") as ArrayList<String>
        }
        answerAdapter!!.notifyDataSetChanged()

        // A click goes through onAddClicked to addAnswer, which appends one blank row.
        binding!!.formSurvey.addAnswerButton.setOnClickListener { v: View -> onAddClicked(v) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
