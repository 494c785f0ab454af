/*
 * Builds a bottom sheet from a serialized report passed in its arguments. The view is filled once
 * in onViewCreated: one inflated row per turnover delta that has a previous period, then the
 * deadline note unless the deadline has passed. The back button dismisses the dialog.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.view.hide
import app.util.BundleBuilder
import com.ixretec.ixretec.api.model.TurnoverReport
import app.binding.TurnoverDeltaLargeBinding
import app.binding.TurnoverThankYouDialogBinding
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing a report's turnover changes against the previous
 * period, together with its deadline.
 */
class TurnoverReportSheet : BottomSheetDialogFragment() {
    /**
     * Set only in onCreate from the "report" argument, so the sheet must be created through
     * newInstance; reading it before that throws.
     */
    private lateinit var report: TurnoverReport
    private var _binding: TurnoverThankYouDialogBinding? = null

    private val binding get() = _binding!!

    companion object {
        fun newInstance(report: TurnoverReport): TurnoverReportSheet {
            val args = BundleBuilder.build(
                "report" to report
            )
            return TurnoverReportSheet().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in newInstance, and the value must deserialize as a
        // TurnoverReport or the cast throws.
        arguments?.let { arg ->
            report = arg.getSerializable("report") as TurnoverReport
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TurnoverThankYouDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps rows from piling up if the view is created again for the same
        // fragment.
        binding.turnoverDeltas.removeAllViews()

        // Deltas without a previousPeriod are dropped, and a null list counts as empty; when
        // nothing remains, line1 and line2 are hidden along with the empty row container.
        val deltas = report.turnoverDeltas?.filter { it.previousPeriod != null } ?: emptyList()
        if (deltas.isEmpty()) {
            hide(binding.line1)
            hide(binding.line2)
        }
        for (delta in deltas) {
            val binder = TurnoverDeltaLargeBinding.inflate(layoutInflater)
            // Each remaining delta's turnoverFieldId must exist in the report's scheme, or the !!
            // throws.
            val field = report.scheme.getTurnoverField(delta.turnoverFieldId)!!
            binder.deltaText.text = TurnoverDeadlineLine.formatDelta(requireContext(), field, delta.previousPeriod!!)
            binder.deltaNumber.text = TurnoverDeadlineLine.formatDelta(requireContext(), delta.previousPeriod)
            binding.turnoverDeltas.addView(binder.root)
        }

        // The deadline note is shown only while the deadline is still open; otherwise the text
        // view is hidden.
        if (!report.isDeadlinePassed) {
            binding.deadlineText.text = TurnoverDeadlineLine.formatDeadline(
                requireContext(),
                report.deadline,
                report.status,
                TurnoverDeadlineLine.Size.NOTE,
            )
        } else {
            hide(binding.deadlineText)
        }
        binding.backToOverviewBtn.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }
}
