/*
 * Shows one turnover report in a bottom sheet that opens fully expanded. On view creation it
 * passes the report id from the navigation arguments to a view model scoped to the nav_turnover
 * graph and observes that view model's report. Each emission that carries data fills the period
 * header, deadline, field list, reporter, revision row and question table again. Question rows are
 * cleared and inflated afresh each time. Tapping the editor name logs an analytics event and opens
 * the revisions sheet, and each resume logs a screen view.
 */
package com.ixretec.ixretec.ui.turnover.report

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding.TurnoverReportDialogBinding
import app.binding.TurnoverReportTableRowBinding
import app.text.StringUtils
import app.filelinks.build
import app.ui.report.FieldAdapter
import app.ui.report.TurnoverReportBottomSheetBase
import app.ui.report.TurnoverReportBottomSheetDialogArgs
import app.ui.view.findViewsByTag
import app.ui.view.hide
import app.ui.view.show
import dates.DateFormats
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.Revision
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.NumberFormat
import javax.inject.Inject

class TurnoverReportBottomSheetDialog : TurnoverReportBottomSheetBase(), Observer<Resource<TurnoverReport>?> {
    /**
     * Only valid between onCreateView and onDestroyView; onChanged relies on this through its
     * non-null assertions.
     */
    private var binding: TurnoverReportDialogBinding? = null
    @Inject
    lateinit var analytics: FirebaseAnalytics
    /**
     * Scoped to the nav_turnover graph, so the same instance is shared with other destinations of
     * that graph while it stays on the back stack.
     */
    val viewModel: TurnoverReportViewModel by navGraphViewModels(R.id.nav_turnover) { defaultViewModelProviderFactory }
    val args: TurnoverReportBottomSheetDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TurnoverReportDialogBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is expanded from the show listener, because its container is looked up on the
        // shown dialog.
        dialog.setOnShowListener { expandBottomSheet(dialog) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setReportId(args.reportId)
        // Observing with the view lifecycle owner stops updates at onDestroyView, before the
        // binding is set to null.
        viewModel.report.observe(getViewLifecycleOwner(), this)
    }

    override fun onChanged(resource: Resource<TurnoverReport>?) {
        // A missing resource, or one without data, leaves the views as they were.
        if (resource == null) return
        val report = resource.data
        if (report == null) return

        binding!!.periodShort.setText(StringUtils.format(report.period.nameShort))
        binding!!.periodLong.setText(StringUtils.format(report.period.nameMedium))
        binding!!.statusIcon.setSelected(true)

        // The edit group and deadline text are shown only while the deadline has not passed.
        if (!report.isDeadlinePassed) {
            show(binding!!.canEditGroup)
            binding!!.deadlineText.setText(
                TurnoverDeadlineLine.formatDeadline(requireContext(), report.deadline, report.status, TurnoverDeadlineLine.Size.MEDIUM))
        } else {
            hide(binding!!.canEditGroup)
        }

        val fieldAdapter: FieldAdapter = FieldAdapter(report.scheme)
        binding!!.turnoverFieldRecycler.setAdapter(fieldAdapter)
        fieldAdapter.submitList(report.turnoverFieldAnswers)

        binding!!.reported.setText(DateFormats.forPattern("dd-MM-yyyy HH:mm").format(report.createdAt))

        binding!!.company.setText(HtmlUtils.fromHtml(report.company.name))
        // The account that filled in the report is preferred over the report's own account; if
        // both are null, the assertion throws.
        val reporter: Account = report.filledInByAccount ?: report.account!!
        val reportingCompany: Company = report.filledInByCompany ?: report.company
        binding!!.reporter.setText(TextUtils.concat(
            HtmlUtils.fromHtml(reporter.name), " | ", HtmlUtils.fromHtml(reportingCompany.name))
        )
        binding!!.scheme.setText(HtmlUtils.fromHtml(report.scheme.name))

        val revisions: List<Revision>? = report.revisions
        if (revisions.isNullOrEmpty()) {
            hide(binding!!.revisionRow)
        } else {
            show(binding!!.revisionRow)
            // The first list entry is treated as the latest; with three revisions its name is
            // shown as "Name + 2".
            val latestRevision: Revision = revisions[0]
            Profile.loadImage(requireContext(), latestRevision.account, binding!!.profileImage,
                Profile.Size.SMALL)
            var account: String = latestRevision.account.name

            if (revisions.size > 1) {
                account += " + " + (revisions.size - 1)
            }
            binding!!.userName.setText(HtmlUtils.fromHtml(account))
            binding!!.editedByName.setOnClickListener { v -> onRevisionsClick(v) }
        }
        val layoutInflater: LayoutInflater = LayoutInflater.from(requireContext())
        // Rows tagged turnover_question_row are cleared before the loop adds one row per scheme
        // question, so the table is rebuilt on every emission.
        for (removableView in binding!!.reportTable.findViewsByTag("turnover_question_row")) {
            binding!!.reportTable.removeView(removableView)
        }
        for (question in report.scheme.turnoverQuestions) {
            // Takes the first answer whose questionId matches; with no match, the row shows the
            // label and an empty value.
            val answer: SurveyAnswer? = (report.turnoverQuestionAnswers
                ?.firstOrNull({ answer -> answer.questionId == question.id }))

            val row: TurnoverReportTableRowBinding = TurnoverReportTableRowBinding.inflate(layoutInflater)
            row.fieldLabel.setText(HtmlUtils.fromHtml(question.question))
            // Uses the default locale, so a numeric answer "1234.5" parsed and reformatted under a
            // US locale shows as "1,234.5". A string that cannot be parsed makes parse throw
            // ParseException.
            val numberFormatter: NumberFormat = NumberFormat.getInstance()

            if (answer != null) {
                if (answer is OpenSurveyAnswer) {
                    var newValue: CharSequence? = null
                    // Assumes an open answer always belongs to an OpenSurveyQuestion; any other
                    // question type throws ClassCastException here.
                    if ((question as OpenSurveyQuestion).format === OpenSurveyQuestion.Format.NUMERIC) {
                        if (answer.answer != null) {
                            newValue =
                                if (StringUtils.isBlank(answer.answer)) "" else numberFormatter.format(
                                    numberFormatter.parse(
                                        answer.answer))
                        }

                    } else if (answer.answer != null) {
                        newValue = HtmlUtils.fromHtml(answer.answer)
                    }

                    // A null answer sets null text, which clears the value.
                    row.fieldValue.setText(newValue)
                } else if (answer is UploadSurveyAnswer) {
                    // The uploaded files are turned into link text for the value cell.
                    row.fieldValue.setText(build {
                        setContext { requireContext() }
                        setFiles { answer.answers }
                        setOnFileClick { { file -> } }
                    })
                    // Without this movement method the link spans would not respond to taps.
                    row.fieldValue.setMovementMethod(LinkMovementMethod.getInstance())
                } else if (answer is MoneyAnswer) {
                    if (answer.answer != null) {
                        // A money answer shows its preformatted value; a null answer leaves the
                        // cell empty.
                        row.fieldValue.setText(answer.answer!!.formattedValue)
                    }
                }
            }
            binding!!.reportTable.addView(row.getRoot())
        }
    }

    private fun onRevisionsClick(view: View) {
        // Logged with no parameters before navigating to the revisions sheet.
        analytics.logEvent("view_turnover_revisions", null)
        findNavController().navigate(R.id.action_turnoverReportBottomSheetDialog_to_revisionsBottomSheetDialog)
    }

    private fun expandBottomSheet(dialog: Dialog) {
        val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
        // Throws if the dialog has no design_bottom_sheet view.
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from((bottomSheet)!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With skipCollapsed set, dragging the sheet down dismisses it instead of stopping at the
        // collapsed height.
        behavior.setSkipCollapsed(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the revisions sheet logs the screen view again.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "turnover_report",
            ))
    }
}
