/*
 * Shows the booking-creation step where the user picks time slots for one date, backed by a
 * CreateBookingViewModel shared with the grandparent fragment. User actions (previous, next, date
 * picking, reset, slot taps) go straight to the view model. Three LiveData streams come back and
 * render the slot list, date texts, reset button and slot-count label. The adapter is built in
 * onCreate and must exist before onViewCreated attaches it and registers the scroll observer.
 */
package com.ixretec.ixretec.ui.booking.form

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookingCreateStepSlotsBinding
import app.ui.view.hide
import app.ui.view.show
import dates.DateFormats
import com.ixretec.ixretec.api.model.BookingScheme
import com.ixretec.ixretec.api.model.BookingSlotSelectionForm
import com.ixretec.ixretec.api.model.BookingSlotSelectionSelected
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import java.util.Calendar
import java.util.Date

class SelectSlotsDialog : SelectSlotsDialogBase() {

    /**
     * The owner is the grandparent fragment, so this dialog shares one view model instance with
     * the other steps; it must sit two fragments deep or requireParentFragment throws.
     */
    val viewModel by viewModels<CreateBookingViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { requireParentFragment().requireParentFragment().defaultViewModelProviderFactory }
    )

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var slotAdapter: SlotAdapter

    private fun onNextClick(view: View) {
        viewModel.nextStep()
    }

    private fun onPreviousClick(view: View) {
        viewModel.previousStep()
    }

    private fun updateSlotsLabel(scheme: BookingScheme) {
        // minSlots both picks the plural form and fills the format argument.
        val minText = resources.getQuantityString(R.plurals.min_slots, scheme.minSlots, scheme.minSlots)
        // With a null maxSlots the label is just the minimum text; otherwise it reads "min - max",
        // with max converted to Int only for plural selection.
        val text = scheme.maxSlots?.let {
            "$minText - ${resources.getQuantityString(R.plurals.max_slots, it.toInt(), it)}"
        } ?: minText
        binding.slotLength.text = text
    }

    private fun onDatePickerClick(view: View) {
        val c = Calendar.getInstance()
        // paging.current is in seconds, so 86400 becomes 86,400,000 ms; without loaded selection
        // data the picker opens on the current time.
        val selectedDate = viewModel.selection().value?.data?.paging?.let {
            val millis = it.current * 1000L
            millis
        }
        c.timeInMillis = selectedDate ?: System.currentTimeMillis()
        // The year, month and day come from the Calendar, whose months are zero-based like the
        // DatePickerDialog's.
        DatePickerDialog(
            requireContext(),
            { p, y, m, d -> onDateSet(p, y, m, d) },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        val date = DateFormats.createDate(year, month, day)
        viewModel.setDate(date)
    }

    private fun onResetClick(view: View){
        viewModel.resetSelection()
    }


    private fun renderSelection(resource: Resource<BookingSlotSelectionForm>) {
        resource.data?.let { data ->
            var dateText = data.selection.date
            // The duration is appended in parentheses only when it is non-null and non-empty.
            data.selection.duration?.takeIf { it.isNotEmpty()}?.let {
                dateText = "$dateText (${data.selection.duration})"
            }
            binding.selectedDate.text = dateText
            // The period keys are set before submitList so the adapter holds the new range when
            // the new list arrives.
            slotAdapter.startPeriodId = data.selection.startPeriodKey
            slotAdapter.endPeriodId = data.selection.endPeriodKey
            slotAdapter.submitList(data.slots)
            val dateInLong = data.paging.current
            // current is again seconds, converted to millis and shown as day-month-year.
            binding.buttonDatePicker.text = DateFormats.dateFormat("dd-MM-yyyy").format(Date(dateInLong * 1000L))
        }

        // Data is rendered whatever the status, so earlier content stays under the overlay.
        // Navigation and date buttons are disabled only while loading; any other status re-enables
        // them.
        if (resource.status == Resource.Status.LOADING) {
            binding.progressBar.show()
            binding.loadingOverlay.show()
            binding.buttonNext.isEnabled = false
            binding.buttonPrev.isEnabled = false
            binding.buttonDatePicker.isEnabled = false
        } else {
            binding.progressBar.hide()
            binding.loadingOverlay.hide()
            binding.buttonNext.isEnabled = true
            binding.buttonPrev.isEnabled = true
            binding.buttonDatePicker.isEnabled = true
        }
    }


    private fun updateResetButton(selected: BookingSlotSelectionSelected?) {
        // Reset shows only when at least one period is selected; a null selection or an empty or
        // null list hides it.
        selected?.selectedPeriods.takeIf { !it.isNullOrEmpty() }?.let {
            binding.resetButton.show()
        } ?: binding.resetButton.hide()
    }


    companion object {

        fun newInstance(): SelectSlotsDialog {
            return SelectSlotsDialog()
        }
    }

    override val titleResId = R.string.select

    override val menuResId: Int? = R.menu.menu_targeting

    override fun createContent(parent: ViewGroup) = BookingCreateStepSlotsBinding.inflate(layoutInflater, parent, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slotAdapter = SlotAdapter(requireContext()) {
            viewModel.selectSlot(it)
        }
    }

    /**
     * Every item is reported as handled; only the done item dismisses the dialog.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_targeting_done -> {
                dialog?.dismiss()
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.slotRecycler
        recyclerView.adapter = slotAdapter

        binding.buttonPrev.setOnClickListener { onPreviousClick(it) }
        binding.buttonNext.setOnClickListener { onNextClick(it) }
        binding.buttonDatePicker.setOnClickListener { onDatePickerClick(it) }
        binding.resetButton.setOnClickListener {onResetClick(it)}

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // re-register on recreation.
        viewModel.selection().observe(viewLifecycleOwner, Observer { renderSelection(it) })
        viewModel.selectedSlot.observe(viewLifecycleOwner, Observer { updateResetButton(it) })

        viewModel.scheme().observe(viewLifecycleOwner, Observer { updateSlotsLabel(it) })

        // Scroll to the selected, ongoing or first available slot once slots are inserted
        slotAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The fallback order is the selected slot, then the slot matching the current date,
            // then the first available one; -1 at every stage means no scroll.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                var position = slotAdapter.findSelectedIndex()
                if (position == -1) {
                    val current = viewModel.currentDate()
                    // A null current date skips the ongoing-slot lookup.
                    position = current?.let { slotAdapter.findOngoingIndex(it) } ?: -1
                }
                if (position == -1){
                    position = slotAdapter.findFirstAvailableIndex()
                }
                val layoutManager = (binding.slotRecycler.layoutManager as LinearLayoutManager)
                val lastPos = layoutManager.findLastVisibleItemPosition()
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                // Scrolls only when the target is outside the visible range: with positions 0 to 5
                // visible, target 8 scrolls and target 3 does not.
                if (position != -1 && (firstPos > position || position > lastPos)) {
                    binding.slotRecycler.scrollToPosition(position)
                }
            }
        })
    }
}
