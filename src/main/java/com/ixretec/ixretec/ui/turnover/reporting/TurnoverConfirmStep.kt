/*
 * Shows a read-only summary of a turnover report as the last confirmation step, and keeps the step
 * from validating until a checkbox is ticked. The scheme is read from the fragment arguments in
 * onCreate and used to build the field adapter, so the fragment must be created through
 * newInstance. Once the view exists, five LiveData streams from the shared view model each feed
 * one bind method. Each bind method rewrites only its own part of the layout whenever new data
 * arrives.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import app.ui.report.FieldAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverScheme
import app.binding.TurnoverReportTableRowBinding
import app.binding.ReportInfoBinding
import com.ixretec.ixretec.ui.survey.SurveyAnswerRenderer
import com.ixretec.ixretec.util.formatHtml
import com.ixretec.ixretec.util.stripped
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.annotation.Checked
import app.ui.view.findViewsByTag
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.viewBinding
import form.FormQuestion

class TurnoverConfirmStep : BaseStepFragment() {

    /**
     * The annotation makes the validator reject the step until this box is checked; the property
     * is assigned from the binding in onViewCreated.
     */
    @Checked(messageResId = R.string.error_required_field)
    @Keep
    lateinit var confirmCheckbox: CheckBox

    override val title = R.string.confirmation

    override val viewModelClass = TurnoverReportingViewModel::class.java

    private val binding by viewBinding(ReportInfoBinding::bind)

    /**
     * Set in onCreate from the scheme argument, before any observer can call bindReport or
     * bindFields.
     */
    private lateinit var fieldAdapter: FieldAdapter

    private lateinit var turnoverScheme: TurnoverScheme

    override fun onValidationSucceeded() {
        // Nothing to do
    }

    private fun bindQuestions(answers: List<FormQuestion>?) {
        // Null means no data yet, so rows from an earlier update stay in place; an empty list
        // instead clears them and stops below.
        if (answers == null) return

        // Remove the question rows added by an earlier update
        binding.reportTable.findViewsByTag("turnover_question_row").forEach {
            binding.reportTable.removeView(it)
        }

        if (answers.isEmpty()) return

        // Builds one table row per question, labelled with the question text, with the answer
        // drawn into the value view by SurveyAnswerRenderer.
        for (formQuestion in answers) {
            val question = formQuestion.question
            val answer = formQuestion.answer

            val row = TurnoverReportTableRowBinding.inflate(layoutInflater)

            row.fieldLabel.text = question.question.formatHtml()

            SurveyAnswerRenderer.bindAnswer(requireContext(), question, answer, row.fieldValue)

            binding.reportTable.addView(row.root)
        }

        // Rows are added after the table was laid out, so a new layout pass is requested on the
        // table and on the whole view.
        binding.reportTable.requestLayout()
        requireView().forceLayout()
    }

    private fun bindReport(report: OpenTurnoverReport?) {
        if (report == null) return

        binding.periodShort.text = report.period.nameShort.capitalize()
        binding.periodLong.text = report.period.nameLong.capitalize()

        // The deadline text is only written while the deadline is still ahead; otherwise it keeps
        // whatever the layout already shows.
        if (!report.isDeadlinePassed) {
            binding.deadlineText.text = TurnoverDeadlineLine.formatDeadline(
                requireContext(),
                report.deadline,
                report.status,
                TurnoverDeadlineLine.Size.MEDIUM,
            )
        }

        // The adapter is attached here, so money fields that bindFields submitted earlier only
        // appear once a report has arrived.
        binding.turnoverFieldRecycler.adapter = fieldAdapter
        binding.scheme.text = report.scheme.name.formatHtml()

        val policy = report.scheme.policy
        // The policy line is shown with its formatted text when the scheme has one, and hidden
        // otherwise.
        if (policy != null) {
            binding.reportPolicy.show()
            binding.reportPolicy.setText(policy.formatHtml().stripped())
        } else {
            binding.reportPolicy.hide()
        }
    }

    private fun bindFields(fields: List<MoneyAnswer>?) {
        // Null is passed straight to the adapter, unlike the early returns in the other bind
        // methods.
        fieldAdapter.submitList(fields)
        binding.wrapper.requestLayout()
    }

    private fun bindCompany(company: Company?) {
        if (company == null) return

        val companyName = company.name.formatHtml()
        binding.company.text = companyName
        // The formatted company name is also inserted into the confirmation sentence.
        binding.confirmTextView.text = getString(R.string.confirm_report_check, companyName)
    }

    private fun bindAccount(account: Account?) {
        if (account == null) return

        binding.reporter.text = TextUtils.concat(account.name.formatHtml())
    }

    override fun refreshLayout() {
        binding.reportTable.requestLayout()
        requireView().forceLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the scheme entry are missing, which happens when the fragment
        // is not built through newInstance.
        val arguments = this.arguments!!
        arguments.apply {
            turnoverScheme = getSerializable("scheme") as TurnoverScheme
        }

        fieldAdapter = FieldAdapter(turnoverScheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.turnover_write_step_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For @Checked annotation
        confirmCheckbox = binding.confirmCheckbox

        // Each stream updates only its own section; observing with viewLifecycleOwner ties the
        // observers to this view, so they stop when the view is destroyed.
        with(viewModel) {
            openReport.observe(viewLifecycleOwner) {
                bindReport(it)
            }
            moneyAnswers.observe(viewLifecycleOwner) {
                bindFields(it)
            }
            company.observe(viewLifecycleOwner) {
                bindCompany(it)
            }
            account.observe(viewLifecycleOwner) {
                bindAccount(it)
            }
            otherAnswers.observe(viewLifecycleOwner) {
                bindQuestions(it)
            }
        }
    }

    companion object Factory {
        /**
         * Stores the scheme under the same key that onCreate reads it from.
         */
        fun newInstance(scheme: TurnoverScheme): TurnoverConfirmStep {
            val fragment = TurnoverConfirmStep()

            fragment.arguments = bundleOf(
                "scheme" to scheme,
            )

            return fragment
        }
    }

}
