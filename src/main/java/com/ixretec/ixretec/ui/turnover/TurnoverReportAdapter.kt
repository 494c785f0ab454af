/*
 * Renders paged turnover reports as history rows, with each row filled from one report and a click
 * handing that report to the constructor callback. The paging list diffs items by calling the
 * report's own id and content comparisons. Binding picks one of two layouts for the status: a
 * missed deadline shows an expired label, and any other status shows the deadline line when it is
 * still ahead, plus one inflated card per reported field. The card container is cleared on every
 * bind because view holders are recycled between reports.
 */
package com.ixretec.ixretec.ui.turnover

import androidx.paging.PagedListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import app.binding.TurnoverHistoryRowSinglefieldBinding
import app.binding.TurnoverHistoryRowBinding
import app.ui.view.hide
import app.ui.view.show

class TurnoverReportAdapter(
    private val context: Context,
    private val onClickListener: (TurnoverReport) -> Unit
): PagedListAdapter<TurnoverReport, TurnoverReportAdapter.TurnoverReportViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Identity decides whether a row moves or is replaced, and content equality decides
         * whether a row that stayed in place is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TurnoverReport>() {
            override fun areItemsTheSame(
                oldItem: TurnoverReport,
                newItem: TurnoverReport
            ): Boolean {
                return oldItem.areIdsEqual(newItem)
            }

            override fun areContentsTheSame(
                oldItem: TurnoverReport,
                newItem: TurnoverReport
            ): Boolean {
                return oldItem.areContentsEqual(newItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TurnoverReportViewHolder {
        return TurnoverReportViewHolder(TurnoverHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TurnoverReportViewHolder, position: Int) {
        val report = getItem(position)!!
        holder.binding.periodShort.text = report.period.nameShort.capitalize()
        holder.binding.periodLong.text = report.period.nameMedium.capitalize()
        holder.binding.scheme.text = HtmlUtils.fromHtml(report.scheme.name)
        // Recycled holders still carry the field cards of the previous report, so without this the
        // cards would pile up on each rebind.
        holder.binding.fieldCards.removeAllViews()
        holder.binding.root.setOnClickListener {
            onClickListener(report)
        }


        // Missed deadlines show the expired label and an unselected icon and never show field
        // cards; every other status selects the icon.
        if (report.status == TurnoverReport.Status.MISSED_DEADLINE) {
            holder.binding.statusIcon.isSelected = false
            holder.binding.deadlineExpired.show()
            holder.binding.periodOngoing.hide()
            holder.binding.deadlineExpired.text = context.getString(R.string.deadline_expired)
        } else {
            holder.binding.statusIcon.isSelected = true
            holder.binding.deadlineExpired.hide()
            // Deadline
            if (!report.isDeadlinePassed) {
                holder.binding.periodOngoing.show()
                holder.binding.periodOngoing.text =
                    TurnoverDeadlineLine.formatDeadline(
                        context, report.deadline, report.status, TurnoverDeadlineLine.Size.MEDIUM
                    )
            } else holder.binding.periodOngoing.hide()


            // Answers whose amount is exactly the string "0" are skipped, so "0.00" still gets a
            // card, and an answer that is null is also kept because null differs from "0".
            if (report.turnoverFieldAnswers != null) {
                // Turnover Fields
                report.turnoverFieldAnswers!!.filter { it.answer?.amount != "0" }.forEach {
                    val fieldBinding = TurnoverHistoryRowSinglefieldBinding.inflate(LayoutInflater.from(context), holder.binding.fieldCards, false)
                    val field = report.scheme.getTurnoverField(it.questionId)
                    // With no matching scheme field, the freshly inflated card keeps its layout's
                    // default icon.
                    if (field != null) {
                        fieldBinding.fieldIcon.setImageDrawable(context.getDrawable(field.getIconRes(context)))
                    }
                    fieldBinding.fieldValue.text = it.answer?.formattedValue
                    // The delta text is set only when the report has a previous-period delta for
                    // this question; otherwise it keeps its layout default.
                    report.deltaOfQuestion(it.questionId)?.previousPeriod?.let { delta ->
                        fieldBinding.delta.text = TurnoverDeadlineLine.formatDelta(context, delta)
                    }

                    // The card is inflated with attach set to false so it takes the container's
                    // layout params, and it is added here in answer order.
                    holder.binding.fieldCards.addView(fieldBinding.root)
                }
            }
        }




    }

    class TurnoverReportViewHolder(val binding: TurnoverHistoryRowBinding):
        RecyclerView.ViewHolder(binding.root)


}
