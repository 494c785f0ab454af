/*
 * Lists turnover reports as a timeline of rows, each with its period, scheme name and a deadline
 * subtitle. Each row also has a container that is filled at bind time with one card per answered
 * field, or with a single expired-deadline card. onBindViewHolder rebuilds that container from
 * scratch on every bind. The top and bottom connector lines depend on the row's position in the
 * list. Tapping a row passes its report to the click lambda given to the constructor.
 */
package com.ixretec.ixretec.ui.turnover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.colorSpan
import com.ixretec.ixretec.util.ThemeUtils
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import app.binding.TurnoverCardHistoryBinding
import app.binding.TurnoverHistoryRowShortBinding
import app.ui.view.hide
import app.ui.view.show

internal class TurnoverReportAdapter2(context: Context, private val reportClickListener: (TurnoverReport) -> Unit) : BaseListAdapter<TurnoverReport, TurnoverReportAdapter2.ReportViewHolder>(context) {
    internal class ReportViewHolder(val binding: TurnoverHistoryRowShortBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only changes the expired card's message; the setter rebinds all rows when the value changes.
     */
    var canContactManager = true
        set(value) {
            if (field != value) {
                notifyDataSetChanged()
            }
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        return ReportViewHolder(TurnoverHistoryRowShortBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val report = getItem(position)

        holder.binding.periodShort.text = report.period.nameShort.capitalize()
        holder.binding.periodLong.text = HtmlUtils.fromHtml(report.scheme.name)

        val fieldCards = holder.binding.fieldCards
        // Recycled holders still hold the previous report's cards, so these are removed before new
        // ones are added.
        fieldCards.removeAllViews()
        holder.binding.root.setOnClickListener { notifyReportClicked(report, it) }
        // A missed deadline gives an unselected status icon, a subtitle in the negative colour and
        // exactly one expired card, whose text depends on canContactManager.
        if (report.status == TurnoverReport.Status.MISSED_DEADLINE) {

            // expired
            holder.binding.statusIcon.isSelected = false

            val subTitle = holder.binding.subTitle
            show(subTitle)
            val color = ThemeUtils.resolveColor(context, R.attr.colorNegative)
            val expiredTitle = context.getString(R.string.deadline_expired)
            val span = colorSpan(expiredTitle, color)
            subTitle.text = span

            val binding = TurnoverCardHistoryBinding.inflate(LayoutInflater.from(context), fieldCards, false)
            binding.statusBar.isSelected = false
            hide(binding.filledInGroup)
            show(binding.expiredText)
            if (canContactManager) {
                binding.expiredText.text = context.getString(R.string.turnover_contact_manager)
            } else {
                binding.expiredText.text = context.getString(R.string.turnover_contact_by_manager)
            }

            fieldCards.addView(binding.root)
        } else {
            // not expired
            holder.binding.statusIcon.isSelected = true

            val subTitle = holder.binding.subTitle
            show(subTitle)
            // The subtitle shows the medium deadline text only while the deadline has not passed;
            // a report whose deadline has passed but is not missed gets no subtitle.
            if (!report.isDeadlinePassed) {
                val deadlineTitle = TurnoverDeadlineLine.formatDeadline(context, report.deadline, report.status, TurnoverDeadlineLine.Size.MEDIUM)
                subTitle.text = deadlineTitle
            } else {
                hide(subTitle)
            }

            // for each
            report.turnoverFieldAnswers?.filter { it.answer?.amount != "0" }?.forEach { answer ->
                val binding = TurnoverCardHistoryBinding.inflate(LayoutInflater.from(context), fieldCards, false)
                // Cards come only from answers kept by the filter above. An answer whose amount is
                // the string "0" is skipped, but a null answer or an amount such as "0.00" still
                // gets a card, and a null answer list adds no cards.
                binding.statusBar.isSelected = true
                show(binding.filledInGroup)
                hide(binding.expiredText)

                // If the scheme has no field for this questionId, the card keeps its inflated icon
                // and name and only shows the value.
                val field = report.scheme.getTurnoverField(answer.questionId)
                if (field != null) {
                    binding.fieldIcon.setImageDrawable(context.getDrawable(field.getIconRes(context)))
                    binding.fieldName.text = HtmlUtils.fromHtml(field.question)
                }
                binding.fieldValue.text = answer.answer?.formattedValue

                fieldCards.addView(binding.root)
            }
        }

        show(holder.binding.lineTop)
        show(holder.binding.lineBottom)
        // For the connector lines, the first row hides the top line and the last row hides the
        // bottom one, so a one-item list hides both.
        if (position == 0) {
            hide(holder.binding.lineTop)
        }
        if (position == itemCount - 1) {
            hide(holder.binding.lineBottom)
        }
    }

    /**
     * Forwards the report captured at bind time, not one looked up by position.
     */
    private fun notifyReportClicked(item: TurnoverReport, view: View) {
        reportClickListener.invoke(item)
    }
}
