/*
 * Shows paged RequestSubmission items in a RecyclerView, using one of four card or row layouts
 * chosen by the two constructor flags. The DiffUtil callback compares ids and then contents, which
 * lets the paging adapter tell moved items from changed ones. onCreateViewHolder picks the holder
 * subclass, and onBindViewHolder fills it from the item at that position. Each holder sets its
 * click listener once, when it is created. At click time it looks up its current item and passes
 * that item, together with a view for a shared-element transition, to the onClick callback.
 */
package com.ixretec.ixretec.ui.forms

import androidx.paging.PagingDataAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RequestCardBinding
import app.binding.RequestsSubmissionCardApprovalBinding
import app.binding.RequestsSubmissionListItemManageBinding
import app.binding.SubmissionListItemBinding
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import androidx.viewbinding.ViewBinding
import dates.DateFormats

/**
 * Adapter for displaying [RequestSubmission]s either as cards or as list rows,
 * with separate layouts for the manage page.
 */
class RequestSubmissionAdapter(
    private val showAsCards: Boolean,
    private val isManagePage : Boolean,
    private val onClick: (submission: RequestSubmission, viewForAnimation: View) -> Unit
) : PagingDataAdapter<RequestSubmission, RequestSubmissionAdapter.SubmissionViewHolder>(
    object : DiffUtil.ItemCallback<RequestSubmission>() {
        /**
         * Decides identity, so a moved submission is animated rather than rebound; DiffUtil only
         * asks areContentsTheSame for pairs that pass this check.
         */
        override fun areItemsTheSame(
            oldItem: RequestSubmission, newItem: RequestSubmission
        ): Boolean = oldItem.areIdsEqual(newItem)

        override fun areContentsTheSame(
            oldItem: RequestSubmission, newItem: RequestSubmission
        ): Boolean = oldItem.areContentsEqual(newItem)
    }) {

    // viewType is ignored because the layout depends only on the two flags, so every holder in one
    // adapter instance has the same class; for example, showAsCards false with isManagePage true
    // always gives CompanyRowViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmissionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            // The card branches come first, so the bare isManagePage branch is reached only when
            // showAsCards is false.
            showAsCards && !isManagePage-> BookingCardViewHolder(
                RequestCardBinding.inflate(inflater, parent, false)
            )

            showAsCards && isManagePage-> ApprovalCardViewHolder(
                RequestsSubmissionCardApprovalBinding.inflate(inflater, parent, false)
            )

            isManagePage-> CompanyRowViewHolder(
                RequestsSubmissionListItemManageBinding.inflate(inflater, parent, false)
            )

            else -> SubmissionRowViewHolder(
                SubmissionListItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    // getItem returns null for a placeholder; in that case bind is skipped and the holder keeps
    // whatever it showed before.
    override fun onBindViewHolder(holder: SubmissionViewHolder, position: Int) {
        getItem(position)?.let { submission -> holder.bind(submission) }
    }

    abstract inner class SubmissionViewHolder(view: ViewBinding) :
        RecyclerView.ViewHolder(view.root) {
        abstract fun bind(requestSubmission: RequestSubmission)
    }

    inner class SubmissionRowViewHolder(private val binding: SubmissionListItemBinding) :
        SubmissionViewHolder(binding) {
        init {
            binding.root.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            // The item is read from the holder's current position at click time instead of being
            // stored in bind, so a recycled holder reports the item it now shows; a null item ends
            // the click with no callback.
            val submission = getItem(getAdapterPosition()) ?: return
            onClick(submission, view)
        }

        override fun bind(requestSubmission: RequestSubmission) {
            // The name joins a prefix with the id, so id 42 gives "submission42" and each row gets
            // its own transition name; CompanyRowViewHolder uses the same prefix.
            ViewCompat.setTransitionName(binding.root, "submission" + requestSubmission.id)
            val requestForm = requestSubmission.requestForm
            binding.formName.text = HtmlUtils.fromHtml(requestForm.name)
            // The formatter is built from the pattern on every bind and shows day-month-year with
            // 24-hour time.
            binding.createdAt.text =
                DateFormats.forPattern("dd-MM-yyyy HH:mm").format(requestSubmission.createdAt)
            binding.bookingNumber.text = requestSubmission.submissionPrefixNumber

            // Leaves the rendering of the status into the approvalState view to
            // ApprovalStatusHelper.
            ApprovalStatusHelper.bindStatus(binding.approvalState, requestSubmission.status)
        }
    }
    
    inner class ApprovalCardViewHolder(private val binding: RequestsSubmissionCardApprovalBinding) :
        SubmissionViewHolder(binding) {
        init {
            // Only the primary button listens for clicks, not the whole card, but handleClick
            // passes the card root as the animation view so the transition uses the name set on
            // the root in bind.
            binding.primaryButton.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            val submission = getItem(getAdapterPosition()) ?: return
            onClick(submission, binding.root)
        }

        override fun bind(requestSubmission: RequestSubmission) {
            // This prefix differs from the row holders' prefix, so a card and a row for the same
            // id never share a transition name.
            ViewCompat.setTransitionName(binding.root, "booking_card_approval" + requestSubmission.id)
            val requestForm = requestSubmission.requestForm
            binding.title.text = HtmlUtils.fromHtml(requestForm.name)
            binding.subTitle.text = requestSubmission.submissionPrefixNumber

            // The icon resource comes from the form, resolved with the item view's context.
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, requestForm.getIconRes(itemView.context))
            )

            binding.text.text = HtmlUtils.fromHtml(requestSubmission.company.name)
        }
    }

    inner class BookingCardViewHolder(private val binding: RequestCardBinding) :
        SubmissionViewHolder(binding) {
        init {
            binding.primaryButton.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            val submission = getItem(getAdapterPosition()) ?: return
            onClick(submission, binding.root)
        }

        override fun bind(requestSubmission: RequestSubmission) {
            ViewCompat.setTransitionName(binding.root, "booking_card" + requestSubmission.id)
            val requestForm = requestSubmission.requestForm
            binding.titleView.text = HtmlUtils.fromHtml(requestForm.name)
            binding.subtitleView.text = requestSubmission.submissionPrefixNumber

            binding.iconView.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, requestForm.getIconRes(itemView.context))
            )

            // Unlike ApprovalCardViewHolder, which shows the company name, this card shows the
            // same string resource for every submission.
            binding.textView.text =
                itemView.context.getString(R.string.submissions_awaiting_user_descr)
        }
    }

    inner class CompanyRowViewHolder(private val binding: RequestsSubmissionListItemManageBinding) :
        SubmissionViewHolder(binding) {

        init {
            binding.root.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            val submission = getItem(getAdapterPosition()) ?: return
            onClick(submission, view)
        }

        override fun bind(requestSubmission: RequestSubmission) {
            ViewCompat.setTransitionName(binding.root, "submission" + requestSubmission.id)
            val requestForm = requestSubmission.requestForm
            binding.formName.text = HtmlUtils.fromHtml(requestForm.name)
            binding.companyName.text = HtmlUtils.fromHtml(requestSubmission.company.name)
            binding.bookingNumber.text = requestSubmission.submissionPrefixNumber
            // The company logo is loaded through Profile at the SMALL size, using the root view's
            // context.
            Profile.loadImage(binding.root.context, requestSubmission.company, binding.companyLogo, Profile.Size.SMALL)

            ApprovalStatusHelper.bindStatus(binding.approvalState, requestSubmission.status)
        }
    }
}
