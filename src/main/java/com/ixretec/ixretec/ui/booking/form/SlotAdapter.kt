/*
 * Shows a list of booking rows in which slot rows display a state icon, a reason text and a
 * coloured counter label, while other rows show only their name. Each bind reads the row's state
 * together with the adapter-wide startPeriodId and endPeriodId. Changing either id redraws every
 * row. Taps on a slot icon are passed to onSlotClick. The three find methods return list indexes,
 * or -1, that callers can use for scrolling or selection.
 */
package com.ixretec.ixretec.ui.booking.form

import app.members.list.BaseListAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.BookingSlotRowSlot
import com.ixretec.ixretec.api.model.BookingSlotRowState
import com.ixretec.ixretec.api.model.BookingSlotSelectionRow
import com.ixretec.ixretec.util.fromHtml
import com.ixretec.ixretec.util.getColorFromAttr
import com.chainelsbv.ixretec.cmu.R
import app.binding.BookingSelectionRowSlotBinding
import app.ui.view.hide
import app.ui.view.show
import java.util.Date

class SlotAdapter(context: Context, private val onSlotClick: (BookingSlotRowSlot) -> Unit) :
    BaseListAdapter<BookingSlotSelectionRow, SlotAdapter.SlotViewHolder>(context) {

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // A null item leaves the holder with whatever it showed before.
        this.getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder =
        SlotViewHolder(BookingSelectionRowSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Bind reads this id to mark a range end, so all rows are rebound rather than just the
     * affected one.
     */
    var startPeriodId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var endPeriodId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class SlotViewHolder(private val binding: BookingSelectionRowSlotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The !! throws at holder creation if either colour resource resolves to null.
         */
        private val availableColors = ContextCompat.getColorStateList(itemView.context, R.color.color_booking_slot)!!
        private val backgroundColors = ContextCompat.getColorStateList(itemView.context, R.color.color_booking_slot_background)!!

        init {
            binding.slotState.setOnClickListener {
                // The item is looked up at tap time by the holder's current position, and the cast
                // drops taps on rows that are not slots.
                getItem(bindingAdapterPosition)?.let { it as? BookingSlotRowSlot }?.let(onSlotClick)
            }
        }

        fun bind(slot: BookingSlotSelectionRow) {
            binding.slotName.text = slot.name
            if (slot is BookingSlotRowSlot) {
                binding.slotState.show()
                binding.reason.show()
                binding.amountLabel.show()

                // A null reason becomes empty text, so a recycled row never keeps an older reason.
                binding.reason.text = fromHtml(slot.reason ?: "")

                // Holders are recycled, so this replaces the extra image state set first and keeps
                // a previous row's states from carrying over; the branches below then merge onto
                // it.
                binding.slotState.setImageState(
                    intArrayOf(
                        -R.attr.state_booking_unavailable,
                        -R.attr.state_booking_available,
                        -R.attr.state_booking_selected,
                        -R.attr.state_booking_selection_point
                    ),
                    false
                )
                when (slot.state) {
                    BookingSlotRowState.AVAILABLE -> {
                        binding.slotState.setImageState(intArrayOf(R.attr.state_booking_available), true)
                        binding.slotState.isClickable = true
                    }
                    BookingSlotRowState.UNAVAILABLE -> {
                        binding.slotState.setImageState(intArrayOf(R.attr.state_booking_unavailable), true)
                        binding.slotState.isClickable = false
                    }
                    BookingSlotRowState.SELECTED -> {
                        val states = mutableListOf(R.attr.state_booking_selected)
                        // A selected slot whose period id equals startPeriodId gets both the
                        // selected and selection-point states and stays clickable; a selected slot
                        // between the two ends gets only the selected state and is not clickable.
                        if (slot.period.id == startPeriodId ||
                            slot.period.id == endPeriodId
                        ) {
                            states.add(R.attr.state_booking_selection_point)
                        }
                        binding.slotState.setImageState(
                            states.toIntArray(),
                            true
                        )
                        binding.slotState.isClickable = slot.period.id == startPeriodId ||
                                slot.period.id == endPeriodId
                    }
                    else -> {
                    }
                }

                // Only UNAVAILABLE maps to the full state; every other state colours the label as
                // available.
                val attrs =
                    if (slot.state == BookingSlotRowState.UNAVAILABLE) intArrayOf(R.attr.state_booking_full ) else  intArrayOf(R.attr.state_booking_available)
                // The drawable is mutated before recolouring so that other labels sharing the same
                // background are not tinted too.
                val backgroundLabel =
                    binding.amountLabel.background.mutate() as GradientDrawable
                backgroundLabel.setColor(
                    backgroundColors!!.getColorForState(
                        attrs,
                        itemView.context.getColorFromAttr(
                            R.attr.colorLabel
                        )
                    )
                )
                binding.amountLabel.setTextColor(
                    availableColors!!.getColorForState(
                        attrs,
                        itemView.context.getColorFromAttr(
                            R.attr.colorLabel
                        )
                    )
                )
                // Without a counter the label is hidden, although its colours were already set
                // above.
                if (slot.counter == null) {
                    binding.amountLabel.hide()
                } else {
                    binding.amountLabel.show()
                    binding.amountLabel.text = slot.counter
                }
            } else {
                // Non-slot rows hide all slot controls, since a recycled holder may have shown
                // them before.
                binding.slotState.hide()
                binding.reason.hide()
                binding.amountLabel.hide()
            }

        }
    }

    /**
     * Any slot that is not UNAVAILABLE counts, so SELECTED slots match too; the result is -1 when
     * none does.
     */
    fun findFirstAvailableIndex(): Int {
        return items.indexOfFirst { it is BookingSlotRowSlot && it.state != BookingSlotRowState.UNAVAILABLE }
    }

    /**
     * Returns -1 when no slot is selected.
     */
    fun findSelectedIndex(): Int {
        return items.indexOfFirst { it is BookingSlotRowSlot && it.state == BookingSlotRowState.SELECTED }
    }

    /**
     * Returns the first slot whose period is ongoing at time, or -1.
     */
    fun findOngoingIndex(time: Date): Int {
        return items.indexOfFirst { it is BookingSlotRowSlot && it.period.isOngoing(time) }
    }
}
