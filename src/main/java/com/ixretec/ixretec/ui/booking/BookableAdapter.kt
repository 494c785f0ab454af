/*
 * Binds bookable cards in a list, each showing name, category icon, a location and capacity line,
 * pricing, cover image and up to three upcoming slots. A full bind goes through bind, while a
 * payload bind whose Bundle has a slots key refreshes only the three slot views. A row click looks
 * up the current item by adapter position and passes it, with the root view, to the supplied
 * listener. The root's transition name is tied to the bookable id.
 */
package com.ixretec.ixretec.ui.booking

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookingCardBookableBinding
import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableSlot
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.bumptech.glide.Glide

class BookableAdapter(context: Context, private val onClickListener: (Bookable, View) -> Unit)
        : BaseListAdapter<Bookable, BookableAdapter.BookableViewHolder>(context) {

    override fun onBindViewHolder(holder: BookableViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * With no payloads the row is fully rebound; otherwise only the first payload is read, and it
     * must be a Bundle or the cast throws.
     */
    override fun onBindViewHolder(holder: BookableViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val grantResults = payloads[0] as Bundle
            if (grantResults.containsKey("slots")) {
                @Suppress("UNCHECKED_CAST")
                val slots = grantResults.getSerializable("slots")
                        as ArrayList<BookableSlot>
                holder.bindSlots(slots)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookableViewHolder {
        val binding = BookingCardBookableBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return BookableViewHolder(binding)
    }

    inner class BookableViewHolder(private val binding: BookingCardBookableBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Position is read at click time so the item matches the row's current place; a
                // null item skips the listener.
                getItem(adapterPosition)?.let { onClickListener.invoke(it, binding.root) }
            }
        }

        fun bind(bookable: Bookable) {
            // Unique per bookable, e.g. id 42 gives bookable_42, so a shared-element transition
            // can match this card.
            ViewCompat.setTransitionName(binding.root, "bookable_${bookable.id}")
            binding.name.text = HtmlUtils.fromHtml(bookable.name)
            binding.category.text = HtmlUtils.fromHtml(bookable.category.name)

            binding.categoryIcon.setImageDrawable(ContextCompat
                    .getDrawable(itemView.context, bookable.category.getIconRes(itemView.context)))

            // Location and capacity are joined with a bullet, e.g. Hall A • 20 seats; null or
            // empty parts are skipped, and the line hides when both are.
            val infoLines = mutableListOf<Spanned>()
            if ((bookable.location ?: "").isNotEmpty())
                infoLines.add(HtmlUtils.fromHtml(bookable.location))

            if ((bookable.capacity ?: "").isNotEmpty())
                infoLines.add(HtmlUtils.fromHtml(bookable.capacity))

            if (infoLines.isNotEmpty()) {
                binding.bookableInfo.text = infoLines.joinToString(" • ")
                binding.bookableInfo.show()
            } else binding.bookableInfo.hide()

            // The rate is used if present; otherwise the HTML information is flattened to plain
            // text with newlines removed, then shown bold.
            if (bookable.pricing != null) {
                val rate = bookable.pricing.rate
                        ?: HtmlUtils.fromHtml(bookable.pricing.information ?: "")
                            .toString().replace("\n", "").trim()
                binding.bookablePricing.text = HtmlUtils.fromHtml("<b>$rate</b>")
                binding.bookablePricing.show()
            } else binding.bookablePricing.hide()

            Glide.with(itemView.context)
                .load(bookable.coverImage)
                .placeholder(R.drawable.service_placeholder)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.service_placeholder)
                .into(binding.image)

            bindSlots(bookable.upcomingSlots)
        }

        fun bindSlots(slots: List<BookableSlot>?) {
            // Each of the three slot views shows the slot at its index or is cleared, so a
            // recycled row keeps no stale text; a null list clears all three.
            slots?.getOrNull(0)?.let { SlotBinder.bind(binding.slot1.textView, it) } ?: binding.slot1.textView.setText("")
            slots?.getOrNull(1)?.let { SlotBinder.bind(binding.slot2.textView, it) } ?: binding.slot2.textView.setText("")
            slots?.getOrNull(2)?.let { SlotBinder.bind(binding.slot3.textView, it) } ?: binding.slot3.textView.setText("")
        }
    }

}
