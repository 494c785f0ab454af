/*
 * Shows discounts as cards in a RecyclerView list, and leaves item diffing to the Discount model's
 * own id, content and change-payload comparisons. Each view holder shapes its card once and sets
 * up click handlers that look up the current item by position and pass it to the
 * DiscountActionListener. A full bind fills in the text, logo, labels and favorite toggle. A
 * partial bind with a Bundle payload updates only the favorite toggle, so a favorite change does
 * not redraw the whole card.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReplyAdapter
import app.binding.DiscountCardBinding
import app.ui.view.ArrowEdgeTreatment
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.ThemeUtils
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The listener receives both favorite-button taps and card taps; it is public so the holder's
 * click handlers can reach it through the adapter.
 */
class DiscountAdapter(val listener: DiscountActionListener): ReplyAdapter<Discount, DiscountAdapter.DiscountViewHolder>(object: DiffUtil.ItemCallback<Discount>() {
    override fun areItemsTheSame(oldItem: Discount, newItem: Discount) = oldItem.areIdsEqual(newItem)
    override fun areContentsTheSame(oldItem: Discount, newItem: Discount) = oldItem.areContentsEqual(newItem)
    override fun getChangePayload(oldItem: Discount, newItem: Discount) = oldItem.getChangePayload(newItem)
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding = DiscountCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when {
            // With no payload the change needs a full rebind; otherwise only the first payload is
            // read, and it is cast to a Bundle.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> {
                // Apply a favorite change carried in the payload
                val bundle = payloads[0] as Bundle
                if (bundle.containsKey("change_favorite")) {
                    holder.setFavorite(bundle.getBoolean("change_favorite"))
                }
            }
        }
    }

    inner class DiscountViewHolder(private val binding: DiscountCardBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs once per holder, so the card shape and click listeners are built at creation
         * and reused for every item the holder later binds.
         */
        init {
            val leftEdge = ArrowEdgeTreatment(ThemeUtils.dpToPx(binding.root.context, 32F), ThemeUtils.dpToPx(binding.root.context, 78F), true)
            val rightEdge = ArrowEdgeTreatment(ThemeUtils.dpToPx(binding.root.context, 32F), ThemeUtils.dpToPx(binding.root.context, 78F), false)

            // A plain EdgeTreatment keeps the bottom edge straight while the side edges get the
            // arrow treatment.
            val treatment = com.google.android.material.shape.EdgeTreatment()

            binding.discountCard.apply {
                shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
                    setLeftEdge(leftEdge)
                    setRightEdge(rightEdge)
                    setBottomEdge(treatment)
                    setAllCornerSizes(ThemeUtils.dpToPx(binding.root.context, 8F).toFloat())
                }.build()
            }

            binding.favoriteButton.setOnClickListener { onFavoriteClick(this@DiscountAdapter, this, it) }
            binding.root.setOnClickListener { onCardClick(this@DiscountAdapter, this, it) }
        }

        private fun onFavoriteClick(adapter: DiscountAdapter, holder: DiscountViewHolder, view: View) {
            // The position is read at click time, so the handler acts on whichever item the holder
            // shows now rather than the one it was first bound to.
            adapter.getItem(holder.bindingAdapterPosition)?.let {
                adapter.listener.onDiscountAction(it)
            }
        }

        private fun onCardClick(adapter: DiscountAdapter, holder: DiscountViewHolder, view: View) {
            adapter.getItem(holder.bindingAdapterPosition)?.let {
                adapter.listener.onDiscountClick(it, holder.binding.discountCard)
            }
        }

        fun bind(discount: Discount) {
            // A transition name per discount lets the card passed to onDiscountClick act as a
            // shared element keyed by the discount id, so id 42 gives "card_42".
            ViewCompat.setTransitionName(binding.discountCard, "card_${discount.id}")
            binding.title.text = HtmlUtils.fromHtml(discount.title)
            binding.description.text = HtmlUtils.fromHtml(discount.description)
            Profile.loadImage(binding.root.context, discount.fromMember, binding.companyNameLogo.companyLogo, Profile.Size.SMALL)
            binding.companyNameLogo.name.text = HtmlUtils.fromHtml(discount.fromMember.name)
            binding.companyNameLogo.subTitle.text = HtmlUtils.fromHtml(discount.fromMember.addressLine)

            when {
                discount.isNew() -> binding.newLabel.show()
                else -> binding.newLabel.hide()
            }

            when {
                // A null or empty terms string hides the asterisk, and any other text shows it.
                discount.terms.isNullOrEmpty() -> binding.termsAsterisk.hide()
                else -> binding.termsAsterisk.show()
            }

            setFavorite(discount.isFavorite)
        }

        /**
         * Both full binds and favorite-only payload binds use this; setting isChecked does not go
         * through the click listener, so nothing is sent back to the listener.
         */
        fun setFavorite(favorite: Boolean) {
            binding.favoriteButton.isChecked = favorite
        }
    }

}
