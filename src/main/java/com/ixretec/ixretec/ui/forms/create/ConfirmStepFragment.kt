/*
 * Shows the last step of the submission flow: the form name, an author and company header,
 * read-only survey answer rows, and the form's policies as a list that must have a selection
 * before the step validates. It uses the same CreateSubmissionViewModel as the other steps because
 * that view model is scoped to the parent fragment. The terms adapter is created in onCreate and
 * attached in onViewCreated. After that, the view model streams drive bindForm, bindAccountHeader
 * and bindSurveyRows. Validation runs on demand and calls the listener only on success.
 */
package com.ixretec.ixretec.ui.forms.create

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AdditionalTerms
import com.ixretec.ixretec.api.model.RequestForm
import app.binding.NoticeTextBinding
import app.binding.TurnoverReportTableRowBinding
import com.ixretec.ixretec.ui.survey.SurveyAnswerRenderer
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.view.NoticeView
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import app.ui.view.findViewsByTag
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import form.FormQuestion
import form.recyclerRadioGroup
import app.signup.AdditionalTermsAdapter
import com.afollestad.vvalidator.form

/**
 * The confirmation step of the request submission flow.
 */
class ConfirmStepFragment : HiltGenericViewModelFragment<CreateSubmissionViewModel>(R.layout.requests_create_step_confirm, R.id.nav_forms) {
    /**
     * The binding is built by ConfirmBindingFunction, so the inflated layout must be
     * PoliciesBinding's layout.
     */
    private val binding by viewBinding(ConfirmBindingFunction)
    /**
     * Set in onCreate, which runs before onViewCreated attaches it and before bindForm submits
     * lists to it.
     */
    private lateinit var termsAdapter: AdditionalTermsAdapter
    override val stepIndex: Int
        get() = R.string.confirm
    override val viewModelClass: Class<CreateSubmissionViewModel>
        get() = CreateSubmissionViewModel::class.java

    /**
     * The owner is requireParentFragment(), so every step fragment under the same parent gets one
     * shared instance. Using this fragment as the owner would create a separate, empty view model.
     */
    override fun createViewModel(): CreateSubmissionViewModel {
        return ViewModelProvider(requireParentFragment(), defaultViewModelProviderFactory).get(viewModelClass)
    }

    private fun bindForm(form: RequestForm) {
        binding.formName.text = HtmlUtils.fromHtml(form.name)
        val additionalTerms = ArrayList<AdditionalTerms>()
        // Each policy gets its index as a string id; for example, three policies become ids "0",
        // "1" and "2".
        for ((i, policy) in form.policies.withIndex()) {
            additionalTerms.add(AdditionalTerms(i.toString(), policy))
        }
        termsAdapter.submitList(additionalTerms)
    }

    private fun bindAccountHeader(account: Account) {
        // If no company matches activeCompany, the blank fallback yields a header like "Name | ".
        val company = account.getCompany(account.activeCompany)
        binding.createdBy.text =
            TextUtils.concat(HtmlUtils.fromHtml(account.name), " | ", HtmlUtils.fromHtml(company?.name ?: ""))
    }

    private fun bindSurveyRows(questions: List<FormQuestion>?) {
        // A null list leaves existing rows untouched. An empty list removes the old rows and adds
        // nothing.
        if (questions != null) {
            val table = binding.reportTable
            // Only views with this tag are removed, so the table's other children stay while
            // repeated emissions don't duplicate question rows.
            for (view in table.findViewsByTag("turnover_question_row")) {
                binding.reportTable.removeView(view)
            }
            if (questions.isNotEmpty()) {
                for (formQuestion in questions) {
                    val question = formQuestion.question
                    val answer = formQuestion.answer
                    // Each question gets a fresh row, filled in and then appended to the end of
                    // the table.
                    val rowBinder = TurnoverReportTableRowBinding.inflate(layoutInflater)
                    rowBinder.fieldLabel.text = HtmlUtils.fromHtml(question.question)
                    SurveyAnswerRenderer
                        .bindAnswer(requireContext(), question, answer, rowBinder.fieldValue)
                    binding.reportTable.addView(rowBinder.root)
                }
            }
        }
    }

    override fun addValidationListener(listener: Validator.ValidationListener) {
        val validation = form {
            // Requires a selection in the policies list; only the error's description decides
            // whether the message shows.
            recyclerRadioGroup(binding.policies) {
                isSelected()
                    .description(R.string.error_required_field)
                onErrors { _, errors ->
                    if (errors.firstOrNull()?.description != null) {
                        binding.termsErrorMessage.show()
                    } else {
                        binding.termsErrorMessage.hide()
                    }
                }
            }
        }.validate()
        // On failure, no listener method is called; only termsErrorMessage reflects the failure.
        if (validation.success()) {
            listener.onValidationSucceeded()
        }
    }

    /**
     * Does nothing, so a shown termsErrorMessage stays visible until the next validation hides it.
     */
    override fun clearValidation() {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        termsAdapter = AdditionalTermsAdapter(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.policies.layoutManager = LinearLayoutManager(requireContext())
        binding.policies.adapter = termsAdapter
        // forms is converted to LiveData. All three observers use viewLifecycleOwner, so binding
        // updates stop once the view is destroyed.
        viewModel.forms.asLiveData().observe(viewLifecycleOwner, ::bindForm)
        viewModel.account.observe(viewLifecycleOwner, ::bindAccountHeader)
        viewModel.questions2.observe(viewLifecycleOwner, ::bindSurveyRows)
    }

    override fun createStepView(parent: ViewGroup): View? {
        // In edit mode, returns a positive notice with a pencil icon. Otherwise, returns null, so
        // no step view is supplied.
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

}
