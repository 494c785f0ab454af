/*
 * Shows the questions step of a multi-step submission form, sharing its view model with the parent
 * fragment. The view model supplies the form, whose HTML description fills a notice, and the
 * question list, which goes to a survey adapter whose answers route back through a handler.
 * Several triggers ask the parent's multi-step layout to re-sync its height: data changes, notice
 * expansion, the first layouts and a posted call. On validation, the step advances only when the
 * view model validates; otherwise it scrolls to the first question with an error.
 */
package com.ixretec.ixretec.ui.forms.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.ixretec.ixretec.api.model.RequestForm
import app.binding.NoticeTextBinding
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.view.NoticeView
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import form.FormQuestion
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter

/**
 * The step of the issue creation flow containing the questions
 */
class QuestionsStepFragment : HiltGenericViewModelScreen<CreateSubmissionViewModel>(R.layout.requests_create_step_questions, R.id.nav_forms) {
    private val binding by viewBinding(QuestionsBindingFunction)
    override val stepIndex: Int
        get() = R.string.issue_add_details
    override val viewModelClass: Class<CreateSubmissionViewModel>
        get() = CreateSubmissionViewModel::class.java
    override val titleLive: LiveData<CharSequence>
        get() = viewModel.titleLive

    /**
     * Created in onCreate, so neither field may be touched before onCreate runs.
     */
    private lateinit var formQuestionAdapter: SurveyQuestionAdapter
    private lateinit var formHandler: SurveyAnswerHandler

    override fun createViewModel(): CreateSubmissionViewModel {
        // Scoping to the parent fragment gives this step the same view model instance the parent
        // gets from that owner.
        return ViewModelProvider(requireParentFragment(), defaultViewModelProviderFactory).get(viewModelClass)
    }

    private fun bindDescription(form: RequestForm) {
        val description = form.description
        // A null or empty description hides the notice; any other text is parsed as HTML before
        // display.
        if (description.isNullOrEmpty()) {
            binding.noticeDescriptionText.hide()
        } else {
            binding.noticeDescriptionText.show()
            binding.noticeDescriptionText.setText(HtmlUtils.fromHtml(form.description))
        }
    }

    override fun addValidationListener(listener: Validator.ValidationListener) {
        val vm = viewModel

        // On failure the listener is never called, so the step does not advance. With errors at
        // questions 2 and 4, the list scrolls to 2. If no question carries an error, the index is
        // -1 and nothing scrolls.
        if (!vm.validateForm()) {
            val firstErrorIdx = vm.formQuestions.value.indexOfFirst {
                it.error != null
            }
            if (firstErrorIdx != -1) {
                binding.turnoverQuestionRecycler
                    .smoothScrollToPosition(firstErrorIdx)
            }

            return
        }

        listener.onValidationSucceeded()
    }

    override fun clearValidation() {}

    private fun submitQuestions(questions: List<FormQuestion>?) {
        formQuestionAdapter.submitList(questions)
    }

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)

        formHandler = SurveyAnswerHandler(viewModel, childFragmentManager)
        // A changed question list changes this step's height, so the recycler is re-laid out and
        // the parent form is asked to re-measure.
        formQuestionAdapter = SurveyQuestionAdapter(requireContext(), childFragmentManager, formHandler, false).apply {
            onDataChanged = {
                binding.turnoverQuestionRecycler.requestLayout()
                syncParentFormHeight()
            }
        }
    }

    private fun syncParentFormHeight() {
        // The parent's view can be null, in which case the height sync is skipped.
        val root: View? = requireParentFragment().view
        root?.findViewById<MultiStepFormLayoutV2>(R.id.submission_form)?.scheduleHeightSync()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.titleLive.observe(viewLifecycleOwner, ::onSequenceChanged)
        // The forms stream is turned into LiveData tied to the view's lifecycle; each emitted form
        // rebinds the description.
        viewModel.forms.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext).observe(viewLifecycleOwner, ::bindDescription)

        // Expanding the notice changes the step height, so the parent is re-synced.
        binding.noticeDescriptionText.onExpandedListener = { syncParentFormHeight() }

        binding.turnoverQuestionRecycler.isNestedScrollingEnabled = false
        binding.turnoverQuestionRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                // The listener removes itself, so it syncs once after the first layout only. Later
                // changes rely on onDataChanged.
                v.removeOnLayoutChangeListener(this)
                syncParentFormHeight()
            }
        })


        binding.turnoverQuestionRecycler.adapter = formQuestionAdapter
        // Each emission replaces the adapter's whole list.
        viewModel.questions2.observe(viewLifecycleOwner, ::submitQuestions)

        // A posted sync and a one-shot root layout listener both request a height sync once the
        // view is laid out.
        binding.root.post { syncParentFormHeight() }
        binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                syncParentFormHeight()
            }
        })
        // Resumes the parent's postponed enter transition once this step's view is set up.
        super.getParentFragment()?.startPostponedEnterTransition()
    }

    private fun onSequenceChanged(sequence: CharSequence) {
    }

    override fun createStepView(parent: ViewGroup): View? {
        // Only when editing is a notice returned, with a pencil icon, positive colour and edit
        // text. Otherwise null is returned and no step view is shown.
        return if (viewModel.isEditing) {
            NoticeTextBinding.inflate(LayoutInflater.from(requireContext()), parent, false).apply {
                noticeView.binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        parent.context,
                        R.drawable.sc_pencil
                    )
                )
                noticeView.noticeColor = NoticeView.NoticeColor.POSITIVE
                text.setText(R.string.edit_submission)
            }.root
        } else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
