/*
 * Binds Channel items into a RecyclerView using three row kinds: a form row for every item when
 * showFormItems is set, a system row for system channels with no image, and a regular row
 * otherwise. getItemViewType returns a layout id, onCreateViewHolder builds the matching holder
 * from that id, and each holder reports clicks by adapter position, which is mapped back to the
 * channel and passed to listener. Full binds go through ChannelViewHolder.bind, while payload
 * binds refresh only the parts named in a Bundle. Form rows mark selection by comparing with
 * selectedChannel; other rows use each channel's own isSelected flag.
 */
package com.ixretec.ixretec.ui.messages

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChannelItemBinding
import app.binding.ChannelItemFormBinding
import app.binding.ChannelItemSystemBinding
import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import app.transform.IdentityTransformation
import com.bumptech.glide.Glide
import com.ixretec.ixretec.util.glide.placeholderColor

class ChannelAdapter(
    context: Context,
    val listener: (Channel, Int) -> Unit,
    private val showFormItems: Boolean = false
) : BaseListAdapter<Channel, ChannelAdapter.ChannelViewHolder>(context) {

    /**
     * Read only for form rows, to decide which one shows its active line.
     */
    private var selectedChannel: Channel? = null

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = getItem(position)
        holder.bind(channel)
        // Only form rows have an active line driven by selectedChannel rather than by the channel
        // itself.
        if(holder is ChannelViewHolder.FormItemViewHolder) {
            holder.updateActiveLine(channel, selectedChannel)
        }
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int, payloads: MutableList<Any>) {
        // Form rows always take a full bind, because their bindSelection is empty and their
        // selection comes from updateActiveLine.
        if(payloads.isNotEmpty() && holder !is ChannelViewHolder.FormItemViewHolder) {
            // Only rebind the parts named in the change payload
            val channel = getItem(position)
            // Only the first payload is read and it must be a Bundle, or the cast throws; unknown
            // keys are ignored, so a Bundle holding "name" and "counter" rebinds just the name
            // text and the badge.
            val keys = (payloads[0] as Bundle).keySet()
            for(key in keys) {
                when(key) {
                    "name" -> holder.bindName(channel)
                    "image" -> holder.bindImage(channel)
                    "is_selected" -> holder.bindSelection(channel)
                    "counter" -> holder.bindCounter(channel)
                }
            }
        } else {
            // An empty payload list, or any form row, falls back to a full bind.
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout id doubles as the view type, so these branches match the values from
        // getItemViewType.
        return when(viewType) {
            R.layout.channel_item_system -> {
                ChannelViewHolder.SystemChannelViewHolder(ChannelItemSystemBinding.inflate(inflater, parent, false)) {
                    // it is the position reported by the holder at click time.
                    listener(getItem(it), it)
                }
            }
            R.layout.channel_item_form -> {
                ChannelViewHolder.FormItemViewHolder(ChannelItemFormBinding.inflate(inflater, parent, false)) {
                    listener(getItem(it), it)
                }
            }
            else -> {
                ChannelViewHolder.ChannelItemViewHolder(ChannelItemBinding.inflate(inflater, parent, false)) {
                    listener(getItem(it), it)
                }
            }
        }
    }

    /**
     * Every row is rebound so both the previously and newly selected form rows update their active
     * line.
     */
    fun setSelectedChannel(value: Channel?) {
        selectedChannel = value
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With form items on, the channel's own fields play no part in the row kind.
        if(showFormItems) return R.layout.channel_item_form
        val item = getItem(position)
        // A system channel with an image still gets the regular layout; only image-less system
        // channels get the system one.
        return if(item.isSystem && item.image == null) R.layout.channel_item_system
            else R.layout.channel_item
    }

    sealed class ChannelViewHolder(view: View, clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * The position is read when the click happens, so it follows moves made after the holder
         * was created.
         */
        init { itemView.setOnClickListener { clickListener(bindingAdapterPosition) } }
        /**
         * Runs all four partial binds, the same pieces a payload bind can update one at a time.
         */
        fun bind(channel: Channel) {
            bindName(channel)
            bindImage(channel)
            bindCounter(channel)
            bindSelection(channel)
        }

        abstract fun bindName(channel: Channel)
        abstract fun bindImage(channel: Channel)
        abstract fun bindCounter(channel: Channel)
        abstract fun bindSelection(channel: Channel)

        protected fun animateVisibility(view: View, visible: Boolean) {
            // Skips the animation when the view already shows the wanted state; any other
            // visibility, such as INVISIBLE, still animates.
            if((view.visibility == View.VISIBLE && visible) ||
                (view.visibility == View.GONE && !visible)) return
            val toValue = if(visible) 1f else 0f
            val fromValue = if(visible) 0f else 1f
            // Showing scales X from 0 to 1 and hiding from 1 to 0, over 400 ms.
            ObjectAnimator.ofFloat(view, "ScaleX", fromValue, toValue).apply {
                duration = 400
                addListener(ChannelAnimatorListener(visible, view))
                start()
            }
        }

        /**
         * The view is shown at the start so the grow is visible, and hidden only at the end so the
         * shrink plays first; a cancelled animation changes nothing.
         */
        class ChannelAnimatorListener(private val visible: Boolean, private val view: View) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (!visible) view.hide()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                if (visible) view.show()
            }
        }

        class FormItemViewHolder(
            private val binding: ChannelItemFormBinding,
            clickListener: (Int) -> Unit
        ) : ChannelViewHolder(binding.root, clickListener) {
            override fun bindName(channel: Channel) {
                binding.name.text = HtmlUtils.fromHtml(channel.name)
            }

            override fun bindImage(channel: Channel) {
                Glide.with(binding.root.context).load(channel.image)
                    .placeholderColor(R.color.gray_600, binding.root.context)
                    .placeholder(R.drawable.service_placeholder)
                    .transform(IdentityTransformation.getInstance())
                    .error(R.drawable.service_placeholder)
                    .into(binding.image)
            }

            /**
             * Form rows have no counter badge.
             */
            override fun bindCounter(channel: Channel) {}

            fun updateActiveLine(channel: Channel, selectedChannel: Channel?) {
                // Uses Channel's equality, and a null selection hides every line.
                if(selectedChannel == channel) binding.activeLine.show() else binding.activeLine.hide()
            }

            /**
             * Selection for form rows is drawn by updateActiveLine instead.
             */
            override fun bindSelection(channel: Channel) {}
        }

        class SystemChannelViewHolder(
            private val binding: ChannelItemSystemBinding,
            clickListener: (Int) -> Unit
        ) : ChannelViewHolder(binding.root, clickListener) {
            override fun bindName(channel: Channel) {
                binding.name.text = HtmlUtils.fromHtml(channel.name)
            }

            override fun bindImage(channel: Channel) {
                // "scheduled" gets the agenda icon; "all" and any other id get the mail icon.
                val resId = when(channel.id) {
                    "scheduled" -> R.drawable.sc_agenda
                    "all" -> R.drawable.sc_mail
                    else -> R.drawable.sc_mail
                }
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, resId))
            }

            override fun bindSelection(channel: Channel) {
                animateVisibility(binding.activeLine, channel.isSelected)
            }

            override fun bindCounter(channel: Channel) {
                if(channel.newCount > 0) {
                    binding.counterBadge.show()
                    // The badge caps at 99: a newCount of 150 shows "99", and zero or less hides
                    // the badge.
                    val count = if(channel.newCount > 99) 99 else channel.newCount
                    binding.counterBadge.text = count.toString()
                } else binding.counterBadge.hide()
            }
        }

        class ChannelItemViewHolder(
            private val binding: ChannelItemBinding,
            clickListener: (Int) -> Unit
        ) : ChannelViewHolder(binding.root, clickListener) {
            override fun bindName(channel: Channel) {
                binding.name.text = HtmlUtils.fromHtml(channel.name)
            }

            override fun bindImage(channel: Channel) {
                // Placeholder and error drawable are the same resource, so a failed load looks
                // like a pending one.
                Glide.with(binding.root.context).load(channel.image)
                    .placeholderColor(R.color.gray_600, binding.root.context)
                    .placeholder(R.drawable.service_placeholder)
                    .transform(IdentityTransformation.getInstance())
                    .error(R.drawable.service_placeholder)
                    .into(binding.image)
            }

            override fun bindSelection(channel: Channel) {
                animateVisibility(binding.activeLine, channel.isSelected)
            }

            override fun bindCounter(channel: Channel) {
                // Same capped badge as system rows: 5 shows "5", 120 shows "99".
                if(channel.newCount > 0) {
                    binding.counterBadge.show()
                    val count = if(channel.newCount > 99) 99 else channel.newCount
                    binding.counterBadge.text = count.toString()
                } else binding.counterBadge.hide()
            }
        }
    }
}
