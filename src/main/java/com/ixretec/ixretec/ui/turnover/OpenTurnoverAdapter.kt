/*
 * Shows open turnover reports in a RecyclerView, either as full cards or as compact rows, with the
 * layout chosen once for the whole adapter by the constructor's viewType. onCreateViewHolder picks
 * the holder class, and onBindViewHolder hands each report, the adapter's context and the listener
 * to that holder's bind. Each holder sets visibility, texts and click handlers from the report's
 * status and whether its period is ongoing. Both holders read canContactManager, and changing it
 * rebinds every row. Button taps go back out through OpenReportListener.
 */
package com.ixretec.ixretec.ui.turnover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.ixretec.ixretec.view.turnover.TurnoverDeadlineLine
import com.chainelsbv.ixretec.cmu.R
import app.binding.TurnoverCardBinding
import app.binding.TurnoverUpnextRowBinding
import app.ui.view.hide
import app.ui.view.show

internal class OpenTurnoverAdapter(context: Context, private val viewType: Int, private val actionListener: OpenReportListener) : BaseListAdapter<OpenTurnoverReport, OpenTurnoverAdapter.OpenTurnoverViewHolder>(context) {

    companion object

    /**
     * Read by both holders during bind to decide whether the contact button appears for
     * missed-deadline reports. The setter calls notifyDataSetChanged only when the value actually
     * changes, so setting true twice causes no rebind.
     */
    var canContactManager = true
        set(value) {
            if (field != value) {
                notifyDataSetChanged()
            }
            field = value
        }

    /**
     * Common base so onCreateViewHolder can return either layout and onBindViewHolder can bind
     * without knowing which one it got.
     */
    abstract class OpenTurnoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(report: OpenTurnoverReport, context: Context, actionListener: OpenReportListener)
    }

    /**
     * Contact buttons on missed-deadline reports fire onReportSelected, and the report and
     * ongoing-report buttons fire onReportAction.
     */
    interface OpenReportListener {
        fun onReportSelected(report: OpenTurnoverReport)
        fun onReportAction(report: OpenTurnoverReport)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenTurnoverViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Uses the constructor's viewType, not the parameter RecyclerView passes, so every row in
        // one adapter has the same layout. A value of 0 gives the full card, and any other value,
        // for example 1, gives the compact row.
        val viewHolder = if (this.viewType == 0) {
            val binding = TurnoverCardBinding.inflate(inflater, parent, false)
            OpenReportViewHolder(binding)
        } else {
            val binding = TurnoverUpnextRowBinding.inflate(inflater, parent, false)
            CompactOpenViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: OpenTurnoverViewHolder, position: Int) {
        val report = getItem(position)
        holder.bind(report, context, actionListener)
    }

    inner class OpenReportViewHolder(val binding: TurnoverCardBinding) : OpenTurnoverViewHolder(binding.root) {
        override fun bind(report: OpenTurnoverReport, context: Context, actionListener: OpenReportListener) {
            val r = report
            // Holders are recycled, so all three buttons start hidden and only the one matching
            // this report's state is shown again below.
            hide(binding.reportLinedBtn)
            hide(binding.reportPrimaryBtn)
            hide(binding.contactBtn)
            // A missed deadline shows the status view and a contact message; the wording and the
            // contact button depend on canContactManager.
            if (r.status == TurnoverReport.Status.MISSED_DEADLINE) {
                show(binding.status)
                if (canContactManager) {
                    show(binding.contactBtn)
                    binding.text.text = context.getString(R.string.turnover_contact_manager)
                } else {
                    hide(binding.contactBtn)
                    binding.text.text = context.getString(R.string.turnover_contact_by_manager)
                }
                binding.text.setTextColor(ThemeUtils.resolveColor(context, android.R.attr.textColorSecondary))
                // When tapped, the handler looks up the report from the holder's current adapter
                // position rather than using the report captured at bind time.
                binding.contactBtn.setOnClickListener { dispatchSelected(actionListener, this@OpenTurnoverAdapter, this, it) }
            } else {
                hide(binding.status)
                // A closed period gets the full deadline text and the primary button; an ongoing
                // period gets warning-coloured "not closed" text and the lined button.
                if (!r.period.isOngoing()) {
                    val text = TurnoverDeadlineLine.formatDeadline(context, r.deadline, r.status, TurnoverDeadlineLine.Size.FULL)
                    show(binding.reportPrimaryBtn)
                    binding.text.setTextColor(ThemeUtils.resolveColor(context, android.R.attr.textColorSecondary))
                    binding.text.text = text
                    // Unlike the other two buttons, this handler passes the report captured in
                    // this bind call.
                    binding.reportPrimaryBtn.setOnClickListener { dispatchReportAction(actionListener, r, it) }
                } else {
                    show(binding.reportLinedBtn)
                    binding.text.setTextColor(ThemeUtils.resolveColor(context, R.attr.colorWarning))
                    binding.text.text = context.getString(R.string.period_not_closed)
                    binding.reportLinedBtn.setOnClickListener { dispatchAction(actionListener, this@OpenTurnoverAdapter, this, it) }
                }
            }
            // Title and subtitle are set for every status.
            binding.title.text = r.period.nameShort.capitalize()
            binding.subTitle.text = HtmlUtils.fromHtml(r.scheme.name)

        }

        private fun dispatchSelected(listener: OpenReportListener, adapter: OpenTurnoverAdapter, viewHolder: OpenReportViewHolder, view: View) {
            listener.onReportSelected(getReportAt(adapter, viewHolder.adapterPosition))
        }

        private fun dispatchAction(listener: OpenReportListener, adapter: OpenTurnoverAdapter, viewHolder: OpenReportViewHolder, view: View) {
            listener.onReportAction(getReportAt(adapter, viewHolder.adapterPosition))
        }

        private fun dispatchReportAction(listener: OpenReportListener, report: OpenTurnoverReport, view: View) {
            listener.onReportAction(report)
        }
    }

    /**
     * Used by both holders' dispatch methods to fetch the report at the position the holder has
     * when it is clicked.
     */
    private fun getReportAt(adapter: OpenTurnoverAdapter, adapterPosition: Int): OpenTurnoverReport {
        return adapter.getItem(adapterPosition)
    }

    inner class CompactOpenViewHolder(val binding: TurnoverUpnextRowBinding) : OpenTurnoverViewHolder(binding.root) {

        override fun bind(report: OpenTurnoverReport, context: Context, actionListener: OpenReportListener) {
            val r = report

            binding.periodShort.text = r.period.nameShort.capitalize()
            binding.scheme.text = HtmlUtils.fromHtml(r.scheme.name)
            val text = TurnoverDeadlineLine.formatDeadline(context, r.deadline, r.status, TurnoverDeadlineLine.Size.SHORT)
            binding.timeLeft.text = text

            // The short deadline text is always computed but is only visible for OPEN reports.
            if (r.status == TurnoverReport.Status.OPEN) {
                show(binding.timeLeft)
            } else {
                hide(binding.timeLeft)
            }

            // The three blocks below cover OPEN with a closed period, OPEN with an ongoing period,
            // and MISSED_DEADLINE. Each block sets all four indicator views, so for those cases a
            // recycled row shows only the current report's state.
            if (r.status == TurnoverReport.Status.OPEN && !r.period.isOngoing()) {

                show(binding.statusOpen)
                hide(binding.contactButton)

                hide(binding.deadlineExpired)
                hide(binding.statusOngoing)
            }

            if (r.status == TurnoverReport.Status.OPEN && r.period.isOngoing()) {
                hide(binding.statusOpen)
                hide(binding.contactButton)

                hide(binding.deadlineExpired)
                show(binding.statusOngoing)
            }

            if (r.status == TurnoverReport.Status.MISSED_DEADLINE) {
                hide(binding.statusOpen)

                show(binding.deadlineExpired)

                if (canContactManager) {
                    show(binding.contactButton)
                } else {
                    hide(binding.contactButton)
                }
                hide(binding.statusOngoing)
            }

            // All three buttons get handlers on every bind, whatever their visibility. Each
            // handler resolves the report from the adapter position at tap time, and the report
            // and ongoing-report buttons both end in onReportAction.
            binding.contactButton.setOnClickListener { dispatchSelected(actionListener, this@OpenTurnoverAdapter, this, it) }
            binding.reportButton.setOnClickListener { dispatchAction(actionListener, this@OpenTurnoverAdapter, this, it) }
            binding.reportOngoingButton.setOnClickListener { dispatchReportAction(actionListener, this@OpenTurnoverAdapter, this, it) }
        }


        private fun dispatchSelected(listener: OpenReportListener, adapter: OpenTurnoverAdapter, viewHolder: CompactOpenViewHolder, view: View) {
            listener.onReportSelected(getReportAt(adapter, viewHolder.adapterPosition))
        }

        private fun dispatchAction(listener: OpenReportListener, adapter: OpenTurnoverAdapter, viewHolder: CompactOpenViewHolder, view: View) {
            listener.onReportAction(getReportAt(adapter, viewHolder.adapterPosition))
        }

        private fun dispatchReportAction(listener: OpenReportListener, adapter: OpenTurnoverAdapter, viewHolder: CompactOpenViewHolder, view: View) {
            listener.onReportAction(getReportAt(adapter, viewHolder.adapterPosition))
        }

    }
}
