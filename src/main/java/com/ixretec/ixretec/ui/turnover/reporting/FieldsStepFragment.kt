/*
 * Shows the turnover-field step of the reporting form: a company header, the open report's scheme,
 * period and deadline, and the turnover fields as survey questions in a list. Each part is filled
 * by its own observer on the shared view model, so the screen updates as each LiveData emits. The
 * answer handler and adapter are created in onCreate, and onViewCreated attaches the adapter to
 * the recycler. validate asks the view model to check the fields and either reports success to the
 * listener or scrolls to the first field with an error.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.navigation.directions.ViewIds
import app.ui.view.viewBinding
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverPeriod
import app.binding.CompanyDetailsBinding
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import form.FormQuestion
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter

class FieldsStepFragment : BaseFormFragment() {
    private val binding by viewBinding(CompanyDetailsBinding::bind)

    companion object {
        fun newInstance() = FieldsStepFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creating these in onCreate means they exist once per fragment instance, before
        // onViewCreated attaches the adapter, and they are kept if the view is rebuilt.
        answerHandler = SurveyAnswerHandler(viewModel, childFragmentManager)
        questionAdapter = SurveyQuestionAdapter(requireContext(), childFragmentManager, answerHandler, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.turnover_write_step_fields, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler(binding.turnoverFieldRecycler)
        recyclerView.adapter = questionAdapter
        // Observers are bound to viewLifecycleOwner, so callbacks only run while the view exists;
        // this is what lets the handlers below call requireView() and binding directly.
        viewModel.company.observe(viewLifecycleOwner) { onCompanyChanged(it) }
        viewModel.openReport.observe(viewLifecycleOwner) { onReportChanged(it) }
        viewModel.period2.observe(viewLifecycleOwner) { onPeriodChanged(it) }
        viewModel.turnoverFields.observe(viewLifecycleOwner) { onFieldsChanged(it) }
    }

    override fun onStepReset() {
    }

    override fun getTitleRes() = R.string.title_turnover_reporting

    private fun onCompanyChanged(company: Company?) {
        // A null company leaves the header as it was; name and address go through
        // HtmlUtils.fromHtml, so markup in them is rendered rather than shown as text.
        if (company != null) {
            requireView().findViewById<TextView>(ViewIds.company_name).text = HtmlUtils.fromHtml(company.name)
            requireView().findViewById<TextView>(ViewIds.company_address).text = HtmlUtils.fromHtml(company.addressLine)
            Profile.loadLogo(
                requireContext(),
                company,
                requireView().findViewById(ViewIds.company_logo),
                Profile.Size.MEDIUM
            )
        }
    }

    private fun onReportChanged(report: OpenTurnoverReport?) {
        if (report != null) {
            binding.scheme.text = HtmlUtils.fromHtml(report.scheme.name)
            // Both this observer and onPeriodChanged write periodLong, so whichever emits last
            // decides the text shown.
            binding.periodLong.text = report.period.nameLong
            binding.deadlineText.text = TurnoverDeadlineLine.formatDeadline(
                requireContext(),
                report.deadline,
                report.status,
                TurnoverDeadlineLine.Size.FULL
            )
        }
    }

    private fun onPeriodChanged(period: TurnoverPeriod?) {
        if (period != null) {
            binding.periodLong.text = period.nameLong
        }
        // findViewById returns null when the inflated layout has no form_title view, hence the
        // check; the title reads nameShort from the current period2 value, not from the period
        // argument.
        val title = requireView().findViewById<TextView>(ViewIds.form_title)
        if (title != null) {
            title.text = getString(R.string.turnover_reporting_form_title, viewModel.period2.value?.nameShort)
        }
    }

    private fun onFieldsChanged(questions: List<FormQuestion>) {
        questionAdapter.setItems(questions)
    }

    override fun getState(): LiveData<TurnoverReportingViewModel.FormattedTitle> {
        return viewModel.title
    }

    override fun validate(listener: Validator.ValidationListener) {
        // The listener is only notified on success, so a failed check produces no callback.
        // Instead the list scrolls to the first question whose error is set: with errors on items
        // 1 and 3, indexOfFirst gives 1; it gives -1 when no item has an error, and then nothing
        // scrolls.
        if (!viewModel.validateTurnoverFields()) {
            // Scroll the first invalid answer into view
            val firstError = viewModel.turnoverFields.value!!.indexOfFirst { it.error != null }
            if (firstError != -1) {
                recyclerView.smoothScrollToPosition(firstError)
            }
        } else {
            listener.onValidationSucceeded()
        }
    }
}
