/*
 * Shows a paged list of issues, one row per IssueV2, with the company logo, title, issue number,
 * an optional approval-status badge, a reporter line, an optional location and the creation date.
 * The paging adapter compares items with the DiffUtil callback, so when a new page or list arrives
 * only the rows that changed are rebound. Each view holder attaches its click handler once, when
 * it is created. At click time the handler looks up the issue at the row's current position and
 * passes it to the IssueClickListener, together with the row's root view, which bind gave a
 * transition name.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IssueListItemBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.ThemeUtils
import dates.DateFormats
import com.chainelsbv.ixretec.cmu.R as CmuR

class IssueAdapter(
    private val context: Context,
    private val actionListener: IssueClickListener
) : PagingDataAdapter<IssueV2, IssueAdapter.IssueViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Rows are matched by issue id first; the content comparison then decides whether a
         * matched row needs rebinding.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IssueV2>() {
            override fun areItemsTheSame(oldItem: IssueV2, newItem: IssueV2): Boolean {
                return oldItem.areIdsEqual(newItem)
            }

            override fun areContentsTheSame(oldItem: IssueV2, newItem: IssueV2): Boolean {
                return oldItem.areContentsEqual(newItem)
            }
        }
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        // A null item is a paging placeholder, so bind is not called for it.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class IssueViewHolder(private val binding: IssueListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once, not in bind, so it finds the issue by position when the
            // click happens instead of holding on to an issue object.
            binding.root.setOnClickListener(::onItemClick)
        }

        fun bind(issue: IssueV2) {
            // The name is unique per issue, so id 42 gives "message_42". This lets a
            // shared-element transition find the root view that is handed to the listener.
            ViewCompat.setTransitionName(binding.root, "message_${issue.id}")
            Profile.loadImage(binding.root.context, issue.company, binding.imageViewLogo, Profile.Size.MEDIUM)
            binding.title.text = HtmlUtils.fromHtml(issue.title)
            binding.issueNumber.text = issue.getFullIssueNumber()

            // INVISIBLE keeps the badge's space in the layout, so rows with and without a status
            // stay aligned.
            if (issue.category.hasStatus && issue.status != null) {
                binding.status.visibility = View.VISIBLE
                binding.status.text = ApprovalStatusHelper.label(binding.root.context, issue.status)
                // mutate keeps the recolouring from reaching other views that share the same
                // background drawable state. The 1-pixel stroke uses the same colour as the fill.
                val drawable = binding.status.background.mutate() as GradientDrawable
                val color = ApprovalStatusHelper.color(binding.root.context, issue.status)
                drawable.setColor(color)
                drawable.setStroke(1, color)
                binding.status.background = drawable
            } else {
                binding.status.visibility = View.INVISIBLE
            }

            // Account "A" with company "B" gives "A | B", and a blank account name gives just "B".
            // Both names go through fromHtml.
            val userCompany = if (!issue.account.name.isBlank()) {
                HtmlUtils.fromHtml(
                    "${issue.account.name} | ${issue.company.name}"
                )
            } else {
                HtmlUtils.fromHtml(
                    issue.company.name,
                )
            }
            binding.reporter.text = userCompany

            val location = issue.location
            // The location line is shown only when the type is not NONE and the text is non-empty.
            if (issue.locationType != IssueLocationType.NONE && location != null && location.isNotEmpty()) {
                binding.textViewTimeLocation.show()
                binding.textViewTimeLocation.text = HtmlUtils.fromHtml(location)

                if (issue.locationType == IssueLocationType.GPS) {
                    // setCompoundDrawables uses these bounds, so the scale takes effect: a 24 px
                    // icon becomes 14 px (14.4 truncated).
                    val drawable = AppCompatResources.getDrawable(context, CmuR.drawable.sc_pin)!!
                    DrawableCompat.setTint(
                        drawable,
                        ThemeUtils.getAttrColor(context, android.R.attr.textColorSecondary)
                    )
                    // Scale factor to adjust the drawable size
                    val scaleFactor = 0.6
                    drawable.setBounds(
                        0, 0,
                        (drawable.intrinsicWidth * scaleFactor).toInt(),
                        (drawable.intrinsicHeight * scaleFactor).toInt()
                    )
                    binding.textViewTimeLocation.setCompoundDrawables(drawable, null, null, null)
                } else {
                    // Removes any pin a recycled row kept from an earlier GPS issue.
                    binding.textViewTimeLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                binding.textViewTimeLocation.hide()
            }

            // A new formatter is created on every bind.
            val formatter = DateFormats.formatter("dd-MM-yyyy")
            binding.date.text = formatter.format(issue.createdAt)
        }

        private fun onItemClick(v: View) {
            // The position is read at click time so it matches the list after any updates. The
            // null check skips placeholders.
            val issue = getItem(bindingAdapterPosition)

            if (issue != null) {
                actionListener.onIssueClicked(issue, binding.root)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = IssueListItemBinding.inflate(inflater, parent, false)

        return IssueViewHolder(binding)
    }
}
