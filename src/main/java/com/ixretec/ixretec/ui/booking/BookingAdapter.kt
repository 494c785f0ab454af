/*
 * Shows a paged list of bookings either as compact rows or as image cards, chosen once for every
 * item by the constructor flag. Paging supplies the items, and the DiffUtil callback compares them
 * first by id and then by content to decide which rows are rebound. onCreateViewHolder picks the
 * holder type, and onBindViewHolder passes each loaded booking to that holder's bind. Both holder
 * types share a base class that sends a click on the row root to onClick, together with the item
 * at the holder's current position.
 */
package com.ixretec.ixretec.ui.booking

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.util.ApprovalStatusHelper
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import app.binding.BookingCardBookingBinding
import app.binding.BookingRowBinding
import app.ui.view.hide
import app.ui.view.show
import com.bumptech.glide.Glide

class BookingAdapter(
    private val showAsCards: Boolean,
    private val onClick: (Booking, View) -> Unit
) : PagingDataAdapter<Booking, BookingAdapter.BookingViewHolder>(
    object : DiffUtil.ItemCallback<Booking>() {
        override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            // Identity is delegated to areIdsEqual. Only when this returns true does
            // areContentsTheSame decide whether the existing row is rebound.
            return oldItem.areIdsEqual(newItem)
        }

        override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            return oldItem.areContentsEqual(newItem)
        }

    }
) {
    abstract inner class BookingViewHolder(view: ViewBinding) :
        RecyclerView.ViewHolder(view.root) {

        private fun onItemClicked(holder: BookingViewHolder, view: View) {
            // The position is read at click time rather than bind time, so it reflects items
            // inserted or removed since binding. A null item, which paging gives for a placeholder
            // that is not loaded yet, makes the click do nothing.
            getItem(holder.adapterPosition)?.let { onClick(it, view) }
        }

        init {
            // The listener is set once when the holder is built, not in bind, so a recycled holder
            // keeps a single listener.
            view.root.setOnClickListener { onItemClicked(this, it) }
        }

        abstract fun bind(booking: Booking)
    }

    inner class ListViewHolder(private val binding: BookingRowBinding) : BookingViewHolder(binding) {
        override fun bind(booking: Booking) {
            // The transition name is unique per booking, so id 42 gives "booking42". It uses a
            // different prefix from the card's name.
            ViewCompat.setTransitionName(binding.root, "booking" + booking.id)

            val bookable = booking.bookable
            binding.bookableName.text = HtmlUtils.fromHtml(bookable.name)
            binding.bookingDate.text = booking.formattedDate
            binding.bookingNumber.text = booking.bookingPrefixNumber

            // The else branch has to hide the badge explicitly, because holders are recycled and
            // would otherwise keep the previous booking's visibility.
            if (booking.shouldShowApprovalState()) {
                binding.approvalState.show()
                ApprovalStatusHelper.display(binding.approvalState, booking.approvalState)
            } else {
                binding.approvalState.hide()
            }
        }
    }

    inner class CardViewHolder(private val binding: BookingCardBookingBinding) : BookingViewHolder(binding) {
        init {
            (binding.ongoing.background as GradientDrawable).let {
                val color = ThemeUtils.getThemeColor(binding.root.context, R.attr.colorPositive)
                it.setColor(color)
                it.setStroke(1, color)
                binding.ongoing.background = it
            }
        }
        override fun bind(booking: Booking) {
            ViewCompat.setTransitionName(binding.root, "booking_card" + booking.id)

            val bookable = booking.bookable
            binding.name.text = HtmlUtils.fromHtml(bookable.name)
            binding.category.text = HtmlUtils.fromHtml(bookable.category.name)
            binding.categoryIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    bookable.category.getIconRes(itemView.context)
                )
            )
            binding.bookingInfo.text = booking.formattedDate

            // Unlike the list row, the card shows the approval badge only for PENDING bookings.
            if (booking.approvalState == Booking.ApprovalState.PENDING) {
                binding.approvalState.show()
                ApprovalStatusHelper.display(binding.approvalState, booking.approvalState)
            } else {
                binding.approvalState.hide()
            }

            // Both branches are needed so a recycled card does not keep the ongoing badge of an
            // earlier booking.
            if (booking.isOngoing()) {
                binding.ongoing.show()
            } else {
                binding.ongoing.hide()
            }

            // The service placeholder shows while the cover image loads and also if it fails. A
            // successful load fades in.
            Glide.with(itemView.context)
                .load(bookable.coverImage)
                .placeholder(R.drawable.service_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.service_placeholder)
                .into(binding.image)
        }
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // A null item (an unloaded placeholder) leaves the holder unbound, still showing whatever
        // it displayed before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is ignored: every holder is of the kind chosen by showAsCards.
        return if (showAsCards) {
            CardViewHolder(
                BookingCardBookingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            ListViewHolder(
                BookingRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

    }
}
