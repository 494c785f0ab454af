/*
 * Shows the remaining survey questions of the reporting form in a list fed by the view model's
 * otherAnswers. It follows the same pattern as the field step: handler and adapter built in
 * onCreate, the list filled by an observer, and validate either reports success or scrolls to the
 * first question with an error.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.view.viewBinding
import com.ixretec.ixretec.databinding.TurnoverWriteStepQuestionsBinding
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import form.FormQuestion
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter

class QuestionsStepFragment : BaseFormFragment() {
    private val binding by viewBinding(TurnoverWriteStepQuestionsBinding::bind)

    companion object {
        fun newInstance() = QuestionsStepFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, before onViewCreated attaches the adapter to the
        // recycler.
        answerHandler = SurveyAnswerHandler(viewModel, childFragmentManager)
        questionAdapter = SurveyQuestionAdapter(requireContext(), childFragmentManager, answerHandler, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.turnover_write_step_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler(binding.turnoverQuestionRecycler)
        recyclerView.adapter = questionAdapter
        // Bound to viewLifecycleOwner, so the adapter is only updated while the view exists; each
        // emission replaces the whole item list.
        viewModel.otherAnswers.observe(viewLifecycleOwner) { onQuestionsChanged(it) }
    }

    override fun onStepReset() {
    }

    override fun getTitleRes() = R.string.issue_add_details

    private fun onQuestionsChanged(questions: List<FormQuestion>) {
        questionAdapter.setItems(questions)
    }

    override fun validate(listener: Validator.ValidationListener) {
        // The check runs through validateAllAnswers, but the scroll target is looked up only in
        // otherAnswers. With errors at positions 2 and 4 it scrolls to 2; -1 means no item there
        // has an error, and nothing scrolls.
        if (!viewModel.validateAllAnswers()) {
            val firstError = viewModel.otherAnswers.value!!.indexOfFirst { it.error != null }
            if (firstError != -1) {
                recyclerView.smoothScrollToPosition(firstError)
            }
        } else {
            listener.onValidationSucceeded()
        }
    }
}
