/*
 * Shows a list of FormQuestion items as editable RecyclerView rows, one view holder per
 * SurveyQuestionType. showAsSurvey picks between full-page survey layouts and compact form-field
 * layouts. Each holder builds its inputs from the question in bindQuestion, writes the stored
 * answer back into them in bindAnswer, and reports user edits to the SurveyAnswerVisitor as typed
 * events that carry the FormQuestion. Partial updates arrive as Bundle payloads holding a new
 * answer or an error string resource, and the shared binding flag is set for the whole bind so
 * that listeners which check it don't report the adapter's own writes. Upload questions host one
 * FilePickerFragment per question through the given FragmentManager.
 */
package form

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnAttach
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.markRequired
import app.ui.view.show
import com.ixretec.ixretec.api.model.DateRangeAnswer
import com.ixretec.ixretec.api.model.DateRangeQuestion
import com.ixretec.ixretec.api.model.DateTimeAnswer
import com.ixretec.ixretec.api.model.DateTimeQuestion
import com.ixretec.ixretec.api.model.MoneyAnswer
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
import com.ixretec.ixretec.api.model.SurveyOption
import com.ixretec.ixretec.api.model.SurveyQuestionType
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.api.model.UploadSurveyQuestion
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.util.CurrencyFormats
import com.ixretec.ixretec.view.datetime.DateTimePickerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.ParseException
import kotlin.math.abs

/**
 * answerListener receives every answer event from every holder. fragmentManager is used only by
 * upload rows. showAsSurvey chooses the layout of most types and whether rows are stretched to
 * full height.
 */
class SurveyQuestionAdapter(
  context: Context,
  private val fragmentManager: FragmentManager,
  private val answerListener: SurveyAnswerVisitor,
  private val showAsSurvey: Boolean = true
) : BaseListAdapter<FormQuestion, SurveyQuestionAdapter.QuestionViewHolder>(context) {

  /**
   * Called by the data observer below for inserted or removed ranges only, and only while the
   * attached RecyclerView is in a window.
   */
  var onDataChanged: (() -> Unit)? = null

  /**
   * Stays null until onAttachedToRecyclerView runs, so data changes before then never reach
   * onDataChanged.
   */
  private var recyclerView: RecyclerView? = null

  init {
    // a host sizes its form to the questions once a list is applied, while its list shows
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      // Only range inserts and removals are forwarded; changed, moved and full-refresh
      // notifications don't call changed().
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = changed()
      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = changed()
      fun changed() {
        if (recyclerView?.isAttachedToWindow == true) onDataChanged?.invoke()
      }
    })
  }

  /**
   * Keeps the RecyclerView so the observer can check whether it is attached to a window.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  private var binding = false // a row that sets its own input while binding an item doesn't report it as the user's answer

  override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
    val question = getItem(position)
    holder.bindQuestion(question)
  }

  /**
   * RecyclerView calls this overload for every bind, so the binding flag set here covers both full
   * binds, which are delegated to the two-argument overload, and payload-only updates.
   */
  override fun onBindViewHolder(
    holder: QuestionViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // While this is true, holders that check it skip reporting text and selection changes caused
    // by setText or check calls made during the bind.
    binding = true
    if (payloads.isEmpty())
      onBindViewHolder(holder, position)
    else {
      // Only the first payload is read, and it must be a Bundle; a bundle may hold an answer, an
      // error, or both.
      val payload = payloads[0] as Bundle
      if (payload.containsKey(ANSWER_KEY)) {
        // The answer is stored as a Serializable under ANSWER_KEY and replaces what the row's
        // inputs show without rebuilding the row.
        val answer = payload.getSerializable(ANSWER_KEY) as SurveyAnswer
        holder.bindAnswer(answer)
      }
      if (payload.containsKey(ERROR_KEY)) {
        // The error is an Int string resource, or NO_ERROR to clear it.
        val errorMsg = payload.getInt(ERROR_KEY)
        holder.showError(errorMsg)
      }
    }
    binding = false
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
    // viewType is the ordinal returned by getItemViewType, so values()[viewType] maps it back to
    // the question's type.
    return when (SurveyQuestionType.values()[viewType]) {
      SurveyQuestionType.OPENSURVEYQUESTION -> {
        val layout = if (showAsSurvey) R.layout.survey_question_open else R.layout.form_field_open
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        OpenQuestionViewHolder(view)
      }
      SurveyQuestionType.SINGLECHOICESURVEYQUESTION -> {
        val layout =
          if (!showAsSurvey) R.layout.form_field_single else R.layout.survey_question_single
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        SingleChoiceViewHolder(view)
      }
      SurveyQuestionType.MULTICHOICESURVEYQUESTION -> {
        val layout =
          if (!showAsSurvey) R.layout.form_field_multi else R.layout.survey_question_multi
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        MultiChoiceViewHolder(view)
      }
      SurveyQuestionType.UPLOADSURVEYQUESTION -> {
        val layout =
          if (!showAsSurvey) R.layout.form_field_upload else R.layout.survey_question_upload
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        UploadViewHolder(view, fragmentManager)
      }
      SurveyQuestionType.STARSURVEYQUESTION -> {
        val layout =
          if (!showAsSurvey) R.layout.form_field_star else R.layout.survey_question_star
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        StarViewHolder(view)
      }
      SurveyQuestionType.MONEYQUESTION -> {
        // Money questions use the open-question layout in both modes and reuse its input ids.
        val layout = R.layout.form_field_open
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        MoneyViewHolder(view)
      }
      SurveyQuestionType.TURNOVERFIELD -> {
        // Turnover rows use the turnover layout in a form and the plain open layout in a survey;
        // the holder treats its icon view as optional, while both layouts must contain the vat
        // view and the input ids.
        val layout = if (!showAsSurvey) R.layout.form_field_turnover else R.layout.form_field_open
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        TurnoverViewHolder(view)
      }
      SurveyQuestionType.DATE_TIME_QUESTION -> {
        // Both date question types use their form layouts in both modes.
        val layout = R.layout.form_field_datetime
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        DateTimeViewHolder(view)
      }
      SurveyQuestionType.DATE_RANGE_QUESTION -> {
        val layout = R.layout.form_field_daterange
        val view = LayoutInflater.from(parent.context)
          .inflate(layout, parent, false)
        DateRangeViewHolder(view)
      }
    }.also { // a survey's questions are the pages of its ViewPager2, which they fill; the form_field_* rows of a form take their content's height
      if (showAsSurvey) it.itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
  }

  /**
   * Lets a holder clear its own state before it is reused; the base reset does nothing.
   */
  override fun onViewRecycled(holder: QuestionViewHolder) {
    super.onViewRecycled(holder)
    holder.reset()
  }

  override fun getItemViewType(position: Int): Int {
    // The ordinal of the question's type is the view type, and onCreateViewHolder relies on that
    // mapping.
    return getItem(position).question.questionType.ordinal
  }

  /**
   * Shared base for all rows. bindQuestion fills the common header views and the error, and each
   * subclass then builds its own inputs and calls or replaces bindAnswer.
   */
  abstract inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindAnswer(answer: SurveyAnswer)

    /**
     * Uses the layout's survey_error_msg text view, which must exist for holders that don't
     * override this; NO_ERROR clears and hides it, and any other value is shown as a string
     * resource.
     */
    open fun showError(errorRes: Int) {
      val errorView = itemView.findViewById<TextView>(R.id.survey_error_msg)
      if (errorRes == NO_ERROR) {
        errorView.text = null
        errorView.hide()
      } else {
        errorView.show()
        val context = errorView.context
        errorView.text = context.getString(errorRes)
      }
    }

    /**
     * Header views are looked up with ?., so layouts without a counter, title, explanation or type
     * hint simply skip that part.
     */
    open fun bindQuestion(question: FormQuestion) {
      itemView.findViewById<TextView>(R.id.question_count)?.let {
        // adapterPosition is zero-based, so the first question shows index 1.
        it.text = it.context.getString(R.string.survey_question_index, adapterPosition + 1)
      }
      itemView.findViewById<TextView>(R.id.question_title)?.apply {
        text = question.question.question
        if (question.question.isRequired) {
          // A required question titled "Name" is shown as "Name*".
          text = "${question.question.question}*"
        }
      }
      itemView.findViewById<TextView>(R.id.question_explanation)?.apply {
        if (question.question.explanation != null) {
          visibility = View.VISIBLE
          text = question.question.explanation
        } else {
          visibility = View.GONE
        }
      }
      itemView.findViewById<TextView>(R.id.question_type_explanation)?.apply {
        // The information icon is set on every bind, but the type hint view is shown only when
        // findExplanationRes returns a string for this question's type.
        val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.sc_information_circle)!!
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        findExplanationRes(question)?.let {
          show()
          text = context.getString(it)
        }
      }

      // Tagging the error view with the question id links it to its question.
      itemView.findViewById<View>(R.id.survey_error_msg).tag = question.id
      showError(question.error ?: NO_ERROR)
    }

    open fun reset() {
    }
  }

  /**
   * Free-text question row; the input type and line counter follow the question's format.
   */
  inner class OpenQuestionViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val inputLayout: TextInputLayout =
      itemView.findViewById(R.id.survey_open_answer_input)

    private val input: TextInputEditText =
      itemView.findViewById(R.id.survey_open_answer_edit_text)

    init {
      // Leaving the field hides the soft keyboard.
      input.setOnFocusChangeListener { view, focus ->
        if (!focus) {
          hideKeyboard(view!!)
        }
      }
      // Each text change is reported as an OpenAnswerEvent unless the adapter is binding;
      // getItem(adapterPosition) resolves the row's current item, and ?.also skips the report when
      // none is returned.
      input.doAfterTextChanged { text ->
        if (!binding) getItem(adapterPosition)?.also {
          answerListener.onOpenAnswer(it, OpenAnswerEvent(text.toString()))
        }
      }
    }

    private fun hideKeyboard(view: View) {
      val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val answer = question.answer as OpenSurveyAnswer
      val openAnswer = question.question as OpenSurveyQuestion
      // The input's keyed tag under survey_error_msg holds the question id.
      input.setTag(R.id.survey_error_msg, question.id)

      when (openAnswer.format) {
        OpenSurveyQuestion.Format.NUMERIC ->  {
          // Numeric input has no character counter; both text formats allow several lines and show
          // the counter.
          input.inputType = InputType.TYPE_CLASS_NUMBER
          inputLayout.isCounterEnabled = false
        }
        OpenSurveyQuestion.Format.LONG_TEXT -> {
          input.inputType = InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE or
              InputType.TYPE_CLASS_TEXT
          input.isSingleLine = false
          inputLayout.isCounterEnabled = true
        }
        OpenSurveyQuestion.Format.SHORT_TEXT -> {
          input.inputType = InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE or InputType.TYPE_CLASS_TEXT
          input.isSingleLine = false
          inputLayout.isCounterEnabled = true
        }
      }
      // The saved answer is written only after inputType is set, so the format applies to the
      // restored text too.
      bindAnswer(question.answer)

      // In form mode the separate title and explanation views are hidden and their text moves into
      // the TextInputLayout's hint and helper text, with markRequired applied to required
      // questions.
      if (!showAsSurvey) {
        itemView.findViewById<TextView>(R.id.question_title).hide()
        itemView.findViewById<TextView>(R.id.question_explanation).hide()

        inputLayout.hint = question.question.question
        inputLayout.helperText = question.question.explanation
        if (question.question.isRequired) {
          inputLayout.markRequired()
        }
      }
    }

    /**
     * Finds the edit text by id again instead of using the input field; both refer to
     * survey_open_answer_edit_text.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is OpenSurveyAnswer) {
        val inputEdit = itemView.findViewById<TextInputEditText>(R.id.survey_open_answer_edit_text)
        // A null answer compares as "", so rebinding with the text the field already holds leaves
        // the field and its cursor untouched.
        if ((answer.answer ?: "") != inputEdit.text.toString()) {
          inputEdit.setText(answer.answer)
        }
      }
    }

    /**
     * Shows the error on the TextInputLayout rather than in survey_error_msg; 0 is the same value
     * as NO_ERROR.
     */
    override fun showError(errorRes: Int) {
      if (errorRes != 0) {
        inputLayout.error = inputLayout.context.getString(errorRes)
      } else {
        inputLayout.error = null
      }
    }
  }

  /**
   * Single-choice question row: the radio buttons are rebuilt on every bind, and an optional
   * other-option text field sits below them.
   */
  inner class SingleChoiceViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val optionGroup: RadioGroup = itemView.findViewById(R.id.survey_single_answer)

    private val otherAnswer: EditText = itemView.findViewById(R.id.other_option_answer)

    /**
     * Making the group focusable lets onOptionChecked move focus to it, away from the other-option
     * text field.
     */
    init {
      optionGroup.isFocusable = true
      optionGroup.isFocusableInTouchMode = true
      optionGroup.setOnCheckedChangeListener { group, checkedId ->
        onOptionChecked(group, checkedId)
      }
      // Typing in the other field reports OPTION_OTHER_ID together with the typed text, unless the
      // adapter is binding.
      otherAnswer.doAfterTextChanged { text ->
        if (!binding) getItem(adapterPosition)?.also {
          answerListener.onSingleChoiceAnswer(it, OptionAnswerEvent(OPTION_OTHER_ID, text.toString()))
        }
      }
    }

    /**
     * The checked button's tag is its option id; any option other than OPTION_OTHER_ID takes focus
     * out of the other text field.
     */
    private fun onOptionChecked(group: RadioGroup, checkedId: Int) {
      group.requestFocus()

      val selectedId = group.findViewById<RadioButton>(checkedId).tag
      if (selectedId != OPTION_OTHER_ID)
        otherAnswer.clearFocus()

      // The event carries only the option id; the other text is sent by the text watcher, not
      // here.
      if (!binding) getItem(adapterPosition)?.also {
        answerListener.onSingleChoiceAnswer(it, OptionAnswerEvent(selectedId as Int, null))
      }
    }

    /**
     * Gives each radio button an id from the question and option ids, so bindAnswer can check a
     * button from the answer alone; a question id whose hash is 42 and option 3 give id 3042.
     */
    private fun buildViewId(questionId: String, optionId: Int): Int {
      return questionId.hashCode() + (optionId * 1000)
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      // Old buttons are removed before the options are added again, so a recycled row never keeps
      // another question's choices.
      optionGroup.removeAllViews()

      val answer = question.answer as SingleChoiceSurveyAnswer
      val openQuestion = question.question as SingleChoiceSurveyQuestion

      optionGroup.apply {
        setTag(R.id.survey_error_msg, question.id)
        setTag(R.id.survey_question_indicator, question.id)
      }

      val options = openQuestion.optionObjects
      var otherOptionObject = options.firstOrNull { it.isOtherOption }
      // When the question enables an other option but lists none, its otherOption, or a new option
      // with id OPTION_OTHER_ID and text "Other: ", is appended to optionObjects.
      if (otherOptionObject == null && openQuestion.otherOptionEnabled) {
        otherOptionObject =
          openQuestion.otherOption ?: SurveyOption(OPTION_OTHER_ID, "Other: ")
        options.add(otherOptionObject)
      }

      val typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.inter_regular)
      options.forEach { optionItem ->
        val optionView = com.google.android.material.radiobutton.MaterialRadioButton(context).apply {
          this.typeface = typeface
          tag = optionItem.id
          // Uses the same buildViewId formula that bindAnswer uses with answer.questionId.
          id = buildViewId(question.id, optionItem.id)
          text = optionItem.value
          isFocusable = true
        }
        val layoutParams = RadioGroup.LayoutParams(
          RadioGroup.LayoutParams.WRAP_CONTENT,
          RadioGroup.LayoutParams.WRAP_CONTENT
        )
        optionGroup.addView(optionView, layoutParams)
        // An option flagged as the other option also supplies the hint of the other text field.
        if (optionItem.isOtherOption) {
          otherAnswer.hint = optionItem.value
        }
      }
      // The answer is bound after all buttons exist, because check() looks them up by their
      // computed ids.
      bindAnswer(question.answer)
      if (openQuestion.otherOptionEnabled) {
        otherAnswer.show()
      } else
        otherAnswer.hide()
    }

    /**
     * Checks the button with the id built from the question id and the stored option id; a null
     * answer leaves the selection as it is.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is SingleChoiceSurveyAnswer) {
        // With answer "3", the button with id buildViewId(questionId, 3) is checked.
        answer.answer?.toInt()?.also {
          optionGroup.check(buildViewId(answer.questionId, it))
        }

        // The other text is rewritten only when it differs, with null treated as "".
        if ((answer.otherOptionValue ?: "") != otherAnswer.text.toString()) {
          otherAnswer.setText(answer.otherOptionValue)
        }
      }
    }
  }

  /**
   * Multi-choice question row: ordinary options become checkboxes that are rebuilt on every bind,
   * while the other option uses the fixed checkbox and text field from the layout.
   */
  inner class MultiChoiceViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val multiAnswerLayout: LinearLayout = itemView.findViewById(R.id.survey_multi_answer)

    private val checkboxes: LinearLayout = itemView.findViewById(R.id.survey_multi_checkboxes)

    private val otherAnswerLayout: LinearLayout = itemView.findViewById(R.id.other_option_wrapper)

    private val otherCheckBox: CheckBox = itemView.findViewById(R.id.other_option_radio)

    private val otherAnswerEdit: EditText = itemView.findViewById(R.id.other_option_answer)

    /**
     * Making the layout focusable lets the check handlers move focus to it.
     */
    init {
      multiAnswerLayout.isFocusable = true
      multiAnswerLayout.isFocusableInTouchMode = true

      otherAnswerEdit.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // Binding writes to the other text field must not be reported or tick the other
          // checkbox.
          if (binding) return
          multiAnswerLayout.findViewWithTag<CheckBox>(OPTION_OTHER_ID).isChecked =
            true // typing an other answer checks the "Other: " option
          getItem(adapterPosition)?.also {
            val answer = (it.answer as MultiChoiceSurveyAnswer)
            // The current answer's set is copied and OPTION_OTHER_ID added, so {1, 4} becomes {1,
            // 4, OPTION_OTHER_ID} and is sent with the typed text.
            val options = answer.answers.toMutableSet()
            options += OPTION_OTHER_ID
            answerListener.onMultiChoiceAnswer(it, MultiChoiceAnswerEvent(options, s.toString()))
          }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      })
      // Ticking the other checkbox, including the automatic tick from typing, reports through
      // onOtherCheckedChanged whenever its state actually changes.
      otherCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
        onOtherCheckedChanged(buttonView, isChecked)
      }
    }

    /**
     * Adds or removes the checkbox's tag id in a copy of the stored answer set and sends it with
     * the current other text; neither this handler nor onOptionCheckedChanged checks the binding
     * flag.
     */
    private fun onOtherCheckedChanged(
      buttonView: CompoundButton,
      isChecked: Boolean
    ) {
      multiAnswerLayout.requestFocus()
      getItem(adapterPosition)?.also {
        val answer = (it.answer as MultiChoiceSurveyAnswer)
        val options = answer.answers.toMutableSet()
        if (isChecked) {
          options += buttonView.tag as Int
        } else
          options -= buttonView.tag as Int

        answerListener.onMultiChoiceAnswer(
          it,
          MultiChoiceAnswerEvent(options, otherAnswerEdit.text.toString())
        )
      }
    }

    /**
     * Unticking option 4 when the answer is {1, 4} sends {1} along with the current other text;
     * focus leaves the other text field first.
     */
    private fun onOptionCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
      otherAnswerEdit.clearFocus()
      multiAnswerLayout.requestFocus()
      getItem(adapterPosition)?.also {
        val answer = (it.answer as MultiChoiceSurveyAnswer)
        val options = answer.answers.toMutableSet()
        if (isChecked) {
          options += buttonView.tag as Int
        } else
          options -= buttonView.tag as Int

        answerListener.onMultiChoiceAnswer(
          it,
          MultiChoiceAnswerEvent(options, otherAnswerEdit.text.toString())
        )
      }
    }

    /**
     * Only non-other options become new checkboxes; the other option configures the fixed checkbox
     * and text field, and its wrapper stays hidden unless such an option exists.
     */
    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val answer = question.answer as MultiChoiceSurveyAnswer
      // Dynamic checkboxes are removed first so a recycled row shows only this question's options.
      checkboxes.removeAllViews()

      val multiChoiceQuestion = question.question as MultiChoiceSurveyQuestion
      multiAnswerLayout.apply {
        setTag(R.id.survey_error_msg, multiChoiceQuestion.id)
        setTag(R.id.survey_question_indicator, question.id)
      }

      val options = multiChoiceQuestion.optionObjects
      var otherOptionObject = options.firstOrNull { it.isOtherOption }
      // Appends the same kind of fallback other option as the single-choice row when none is
      // listed but the question enables one.
      if (otherOptionObject == null && multiChoiceQuestion.otherOptionEnabled) {
        otherOptionObject =
          multiChoiceQuestion.otherOption ?: SurveyOption(OPTION_OTHER_ID, "Other: ")
        options.add(otherOptionObject)
      }

      val typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.inter_regular)

      otherAnswerLayout.hide()
      options.forEach { optionItem ->
        if (optionItem.isOtherOption) {
          otherAnswerLayout.show()
          // The other checkbox gets its typeface, tag and hint unless a view already tagged with
          // this option id carries this question's id under survey_question_indicator.
          val viewWithTag = multiAnswerLayout.findViewWithTag<View>(optionItem.id)
          if (viewWithTag?.getTag(R.id.survey_question_indicator) != question.id) {
            otherCheckBox.apply {
              this.typeface = typeface
              tag = optionItem.id
            }
            otherAnswerEdit.apply { hint = optionItem.value }
          }

          // The other option is skipped here so no second checkbox is created for it.
          return@forEach
        }

        val optionView = MaterialCheckBox(context).apply {
          this.typeface = typeface
          // Same id formula as buildViewId in the single-choice row: question id hash plus option
          // id times 1000.
          id = question.id.hashCode() + optionItem.id * 1000
          tag = optionItem.id
          text = optionItem.value
        }
        val layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
        optionView.setOnCheckedChangeListener { buttonView, isChecked ->
          onOptionCheckedChanged(buttonView, isChecked)
        }
        checkboxes.addView(optionView, layoutParams)
      }

      // The answer is applied after the checkboxes and their listeners are in place.
      bindAnswer(question.answer)
    }

    /**
     * Sets every checkbox to match the stored set exactly, so options missing from the set are
     * unticked.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is MultiChoiceSurveyAnswer) {
        // The other checkbox is ticked only when the set contains OPTION_OTHER_ID, whatever id its
        // own tag holds.
        otherCheckBox.isChecked = answer.answers.contains(OPTION_OTHER_ID)
        if ((answer.otherOptionValue ?: "") != otherAnswerEdit.text.toString()) {
          otherAnswerEdit.setText(answer.otherOptionValue)
        }

        // Only CheckBox children are touched, each compared by its option-id tag.
        checkboxes.children.forEach {
          if (it is CheckBox) {
            it.isChecked = answer.answers.contains(it.tag)
          }
        }
      }
    }
  }

  /**
   * File upload row: the file list lives in a FilePickerFragment placed inside the row and found
   * again by a tag built from the question id.
   */
  inner class UploadViewHolder(
    itemView: View,
    private val fragmentManager: FragmentManager
  ) : QuestionViewHolder(itemView) {
    /**
     * Pushes the answer's files into the question's existing picker; if no fragment has that tag
     * yet, nothing happens.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is UploadSurveyAnswer) {
        // The fragment tag is FILE_PICKER_TAG plus the question id, so question "q7" looks up
        // "file_pickerq7".
        val uploadFragment = fragmentManager.findFragmentByTag(FILE_PICKER_TAG + answer.questionId) as? FilePickerFragment
        uploadFragment?.setFiles(answer.filesToUpload)
      }
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val layout = itemView.findViewById<FrameLayout>(R.id.survey_upload_answer)
      val openAnswer = question.question as UploadSurveyQuestion
      layout.setTag(R.id.survey_error_msg, openAnswer.id)
      // The container frame is found in the layout by its view tag FILE_PICKER.
      val frame = layout.findViewWithTag<View>(FILE_PICKER)
      // The frame gets an id derived from the question id, so each question's fragment has a
      // distinct container id; a null id gives 0.
      frame.id = abs(openAnswer.id?.hashCode() ?: 0)
      var uploadFragment = fragmentManager.findFragmentByTag(FILE_PICKER_TAG + openAnswer.id) as FilePickerFragment?
      if (uploadFragment == null) {
        // A new picker starts with a copy of the answer's files and takes its image-only and
        // multiple-file settings from the question.
        uploadFragment = FilePickerFragment.newInstance(
          FilePickerFragment.LayoutManager.GRID,
          FilePickerFragment.PickerOrientation.VERTICAL,
          openAnswer.isImagesOnly,
          openAnswer.isAllowMultiple,
          initialFiles = ArrayList((question.answer as UploadSurveyAnswer).filesToUpload)
        )
        uploadFragment.setFilesChangedListener(object : FilePickerFragment.FilesChangedListener {
          override fun onFilesChanged(files: List<AttachmentItem>) {
            // The listener finds the item by question id in items instead of by adapterPosition,
            // so it still reports to the right question after the row has moved or been recycled.
            items.firstOrNull { it.id == question.id }?.also {
              answerListener.onUploadAnswer(it, UploadAnswerEvent(files))
            }
          }
        })

        // The commit is delayed until the frame is attached, so its container id is in the
        // window's view hierarchy when commitNow runs.
        frame.doOnAttach {
          fragmentManager.beginTransaction()
            .replace(frame.id, uploadFragment, FILE_PICKER_TAG + openAnswer.id)
            .commitNow()
        }
      } else {
        // An existing picker is detached and then attached again, in that order, so its view is
        // rebuilt.
        fragmentManager.beginTransaction()
          .detach(uploadFragment)
          .commit()
        fragmentManager.beginTransaction()
          .attach(uploadFragment)
          .commit()
      }
    }
  }

  /**
   * Star-rating question row: one label and one five-star bar per question row, all rebuilt on
   * every bind.
   */
  inner class StarViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val group: LinearLayout = itemView.findViewById(R.id.survey_star_answer)

    /**
     * Only changes made by the user are reported, so setting the rating in bindAnswer is never
     * echoed back.
     */
    private fun onRatingChanged(
      ratingBar: RatingBar,
      starValue: Float,
      fromUser: Boolean
    ) {
      if (fromUser) {
        getItem(adapterPosition)?.also {
          // Existing row answers are copied into a map keyed by row, and only the changed row is
          // replaced: with {1→4, 2→2}, rating row 2 as 5 sends {1→4, 2→5}.
          val answerMap = mutableMapOf<Int, RowAnswer>()
          (it.answer as RatingSurveyAnswer).answers.forEach {
            answerMap[it.row] = it
          }
          // stepSize 1 keeps the stars whole, so toInt drops nothing.
          val rating = starValue.toInt()
          answerMap[ratingBar.tag as Int] = RowAnswer(ratingBar.tag as Int, rating)
          answerListener.onStarAnswer(it, RatingAnswerEvent(answerMap))
        }
      }
    }

    private fun buildViewId(questionId: String, optionId: Int): Int {
      return questionId.hashCode() + (optionId * 1000)
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      // Clears earlier labels and bars so a recycled row shows only this question's rows.
      group.removeAllViews()

      val answer = question.answer as RatingSurveyAnswer
      val starQuestion = question.question as StarSurveyQuestion

      group.setTag(R.id.survey_error_msg, starQuestion.id)
      val rows = starQuestion.rowObjects
      rows.forEach { ratingRow ->
        val rowLabel = TextView(context).apply {
          text = ratingRow.value
        }
        val rowWrapper = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
        group.addView(rowLabel, rowWrapper)

        val rowRating = RatingBar(context)
        rowRating.numStars = 5
        rowRating.stepSize = 1f
        // The bar's tag is the row id; onRatingChanged and bindAnswer both find a row's answer
        // through it.
        rowRating.tag = ratingRow.id
        // The id is set on the label, not the bar; the bars are found by tag and type.
        rowLabel.id = buildViewId(question.id, ratingRow.id)
        group.addView(rowRating, rowWrapper)
        rowRating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
          onRatingChanged(ratingBar, rating, fromUser)
        }
      }
      bindAnswer(question.answer)
    }

    /**
     * Every bar is set from its row's answer, or to 0 when that row has no answer.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is RatingSurveyAnswer) {
        group.children
          .filterIsInstance<RatingBar>()
          .forEach {
            val answerOption = answer.answers.firstOrNull { answerOption -> answerOption.row == it.tag }
            val rating = answerOption?.answer ?: 0f
            // An Int rating that matches the bar's whole-star value is left alone; a row without
            // an answer falls back to 0f, which is not an Int, so its bar is always set to 0.
            if (rating !is Int || it.rating.toInt() != rating) {
              it.rating = rating.toFloat()
            }
          }
      }
    }
  }

  /**
   * Money question row on the open-question layout with a numeric input; every text change is
   * reported as a MoneyAnswerEvent.
   */
  open inner class MoneyViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val input = itemView.findViewById<TextInputEditText>(R.id.survey_open_answer_edit_text)

    init {
      // Unlike the open row, this watcher doesn't check the binding flag, so text set during a
      // bind is also reported.
      input.doAfterTextChanged { text ->
        getItem(adapterPosition)?.also {
          answerListener.onMoneyAnswer(it, MoneyAnswerEvent(text.toString()))
        }
      }
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val answer = question.answer as MoneyAnswer
      val inputLayout = itemView.findViewById<TextInputLayout>(R.id.survey_open_answer_input)
      input.setTag(R.id.survey_error_msg, question.id)
      input.inputType = InputType.TYPE_CLASS_NUMBER
      // With no stored amount the field is set to a single space rather than left empty.
      input.setText((question.answer as MoneyAnswer).answer?.formattedValue ?: " ")

      // In form mode the title and explanation move into the input layout's hint and helper text
      // and the separate views are hidden.
      if (!showAsSurvey) {
        inputLayout.hint = question.question.question
        inputLayout.helperText = question.question.explanation

        itemView.findViewById<TextView>(R.id.question_title)?.let {
          it.hide()
        }
        itemView.findViewById<TextView>(R.id.question_explanation)?.let {
          it.hide()
        }
      }
    }

    /**
     * Uses the same single-space fallback as bindQuestion, so an unchanged empty answer doesn't
     * rewrite the field.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is MoneyAnswer) {
        val savedValue = input.text.toString()
        if (savedValue != (answer.answer?.formattedValue ?: " ")) {
          input.setText(answer.answer?.formattedValue ?: " ")
        }
      }
    }
  }

  /**
   * Turnover amount row: shows the field's currency symbol, VAT note and icon, normalises the
   * typed amount when focus leaves, and reports every text change as a MoneyAnswerEvent.
   */
  inner class TurnoverViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val input = itemView.findViewById<TextInputEditText>(R.id.survey_open_answer_edit_text)

    init {
      // On losing focus the text is parsed with the field's currency and written back through
      // formatNumber; text that fails to parse becomes 0.
      input.setOnFocusChangeListener { view, focus ->
        if (!focus) {
          val textEdit = (view as TextInputEditText)
          val disabledText = textEdit.text

          getItem(adapterPosition)?.let {
            val currency = (it.question as TurnoverField).currency
            val currencyValue = try {
               CurrencyFormats.parseCurrency(disabledText.toString(), currency)
            } catch (e: ParseException) {
              0
            }

            // The setText triggers the text watcher below, so the normalised value is reported as
            // the answer too.
            input.setText(CurrencyFormats.formatNumber(currencyValue))
          }
        }
      }
      // No binding check here either, so text written by bindAnswer is reported as well.
      input.doAfterTextChanged { text ->
        getItem(adapterPosition)?.also {
          answerListener.onMoneyAnswer(it, MoneyAnswerEvent(text.toString()))
        }
      }
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val answer = question.answer as MoneyAnswer
      val turnoverField = question.question as TurnoverField

      // The icon view is optional in the layout; its drawable comes from the field's getIconRes.
      itemView.findViewById<ImageView>(R.id.turnover_icon)?.apply {
        val turnoverField = question.question as TurnoverField
        val adapterContext = this@SurveyQuestionAdapter.context
        setImageDrawable(ContextCompat.getDrawable(adapterContext, turnoverField.getIconRes(adapterContext)))
      }
      // The VAT note starts with "*" and reads either including VAT, with the field's vat value,
      // or excluding VAT.
      itemView.findViewById<TextView>(R.id.vat).apply {
        val adapterContext = this@SurveyQuestionAdapter.context
        if ((question.question as TurnoverField).includingVAT) {
          text = "*${adapterContext.getString(R.string.including_vat, (question.question as TurnoverField).vat)}"
        } else {
          text = "*${adapterContext.getString(R.string.excluding_vat)}"
        }
      }
      itemView.findViewById<TextInputLayout>(R.id.survey_open_answer_input).apply {
        val currency = (question.question as TurnoverField).currency
        // A symbol position above 0 puts the symbol after the number as a suffix; otherwise it
        // goes before it as a prefix.
        if (CurrencyFormats.currencySymbolPosition(currency) > 0) {
          suffixText = " ${currency.symbol}"
        } else
          prefixText = "${currency.symbol} "
      }
      input.setTag(R.id.survey_error_msg, question.id)
      bindAnswer(question.answer)
    }

    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is MoneyAnswer) {
        // only rewrite the input when its parsed value differs from the answer
        val enabledValue = try {
          // Text that fails to parse counts as 0 when compared.
          CurrencyFormats.parseNumber(input.text.toString())
        } catch (e: ParseException) {
          0
        }

        val disabledValue = CurrencyFormats.formatNumber((answer.answer?.value?.toBigDecimal() ?: 0))
        // Values are compared as doubles: stored 1500 against input that parses to 1500 leaves the
        // field alone, while any difference rewrites it with the stored value formatted by
        // formatNumber.
        if ((answer.answer?.value?.toDouble() ?: 0.0) != enabledValue.toDouble()) {
          input.setText(disabledValue)
        }
      }
    }
  }

  /**
   * Single date picker row; includeTime decides whether a time is also picked, and each change is
   * reported as a DateTimeAnswerEvent.
   */
  inner class DateTimeViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val dateTimePicker = itemView.findViewById<DateTimePickerView>(R.id.date_picker)

    init {
      dateTimePicker.onDateChangeListener = { date ->
        getItem(adapterPosition)?.also {
          answerListener.onDateTimeAnswer(it, DateTimeAnswerEvent(date))
        }
      }
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val answer = question.answer as DateTimeAnswer
      val dateTimeQuestion = question.question as DateTimeQuestion
      // The time option is set before the date is written.
      dateTimePicker.setIncludeTime(dateTimeQuestion.includeTime)

      bindAnswer(question.answer)
    }

    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is DateTimeAnswer) {
        // A null answer is passed on to setDate unchanged.
        dateTimePicker.setDate(answer.answer)
      }
    }
  }

  /**
   * Start and end date pickers for one question; every change reports both dates together.
   */
  inner class DateRangeViewHolder(itemView: View) : QuestionViewHolder(itemView) {
    private val startDatePicker = itemView.findViewById<DateTimePickerView>(R.id.date_picker_start)
    private val endDatePicker = itemView.findViewById<DateTimePickerView>(R.id.date_picker_end)

    init {
      startDatePicker.setDateLabel(R.string.start_date)
      // The start picker's change sends the new start with the end picker's current date.
      startDatePicker.onDateChangeListener = { date ->
        getItem(adapterPosition)?.also {
          answerListener.onDateRangeAnswer(it, DateRangeAnswerEvent(date, endDatePicker.getDate()))
        }
      }

      endDatePicker.setDateLabel(R.string.end_date)
      // The end picker's change sends the start picker's current date with the new end.
      endDatePicker.onDateChangeListener = { date ->
        getItem(adapterPosition)?.also {
          answerListener.onDateRangeAnswer(it, DateRangeAnswerEvent(startDatePicker.getDate(), date))
        }
      }
    }

    override fun bindQuestion(question: FormQuestion) {
      super.bindQuestion(question)
      val answer = question.answer as DateRangeAnswer
      val dateRangeQuestion = question.question as DateRangeQuestion
      startDatePicker.setIncludeTime(dateRangeQuestion.includeTime)
      endDatePicker.setIncludeTime(dateRangeQuestion.includeTime)

      bindAnswer(question.answer)
    }

    /**
     * A null range passes null to both pickers.
     */
    override fun bindAnswer(answer: SurveyAnswer) {
      if (answer is DateRangeAnswer) {
        startDatePicker.setDate(answer.answer?.startDate)
        endDatePicker.setDate(answer.answer?.endDate)
      }
    }
  }

  /**
   * Keys and markers shared by every holder and by the payload format.
   */
  companion object {
    /**
     * View tag of the container frame inside the upload layout.
     */
    private const val FILE_PICKER = "file_picker"

    /**
     * Prefix of each upload fragment tag, to which the question id is appended.
     */
    private const val FILE_PICKER_TAG = "file_picker"

    private const val ERROR_KEY = "error"

    /**
     * Bundle keys read by the payload bind: ANSWER_KEY holds a Serializable SurveyAnswer and
     * ERROR_KEY an Int string resource.
     */
    private const val ANSWER_KEY = "answer"

    /**
     * Option id of the other choice, both in answer sets and in the fallback option created when a
     * question lists none.
     */
    private const val OPTION_OTHER_ID = 9999

    /**
     * Error value meaning no error, passed to showError to clear and hide the message.
     */
    private const val NO_ERROR = 0

    /**
     * Picks the type hint string: single and multi choice have fixed hints, upload questions
     * choose one of four by image-only and multiple-file settings, and other types get none; an
     * image-only upload allowing several files gets question_type_upload_expl_multi_image.
     */
    private fun findExplanationRes(question: FormQuestion): Int? {
      val surveyQuestion = question.question
      return when {
        surveyQuestion is OpenSurveyQuestion -> null
        surveyQuestion is SingleChoiceSurveyQuestion -> R.string.question_type_singlechoice_expl
        surveyQuestion is MultiChoiceSurveyQuestion -> R.string.question_type_multichoice_expl
        surveyQuestion is UploadSurveyQuestion -> {
          when {
            surveyQuestion.isImagesOnly -> {
              when {
                surveyQuestion.isAllowMultiple -> R.string.question_type_upload_expl_multi_image
                else -> R.string.question_type_upload_expl_one_image
              }
            }
            else -> {
              when {
                surveyQuestion.isAllowMultiple -> R.string.question_type_upload_expl_multi_file
                else -> R.string.question_type_upload_expl_one_file
              }
            }
          }
        }
        surveyQuestion is StarSurveyQuestion -> null
        else -> null
      }
    }
  }
}
