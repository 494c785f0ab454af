/*
 * Lets the user choose the date and time used to search bookables, shown as a bottom sheet
 * configured when the dialog is shown. Tapping the date or time field opens a platform picker that
 * starts at the field's current text, and the chosen value is written back into the field as
 * formatted text. The fields are refilled from the view model's filters whenever those change.
 * Confirm parses both fields into one Calendar, and reset uses the current moment. Either button
 * then sets the view model's time, logs the same analytics event and pops this sheet.
 */
package com.ixretec.ixretec.ui.booking.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TimePicker
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.ixretec.ixretec.ui.booking.BookingViewModel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BookingBottomsheetDatetimeBinding
import dates.DateFormats
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class CheckAvailabilityBottomSheet : HiltCheckAvailabilityBottomSheet() {

  /**
   * Same lifetime as the view: set in onCreateView, cleared in onDestroyView.
   */
  private var binding: BookingBottomsheetDatetimeBinding? = null
  private val viewModel by hiltNavGraphViewModels<BookingViewModel>(R.id.nav_booking)
  @Inject
  lateinit var analytics: FirebaseAnalytics

  private val requireBinding get() = binding!!

  private fun showDatePicker(binding: BookingBottomsheetDatetimeBinding) {

    // The picker opens on the date currently shown in the field, so reopening it keeps the last
    // choice.
    val text = binding.dateLayout.editText!!.text.toString()
    val date = DateFormats.parseDate(text, false)

    val listener = DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
      setDateFromPicker(binding, picker, year, month, dayOfMonth)
    }
    // Calendar.MONTH is zero-based, and so is the dialog's month, so no offset is applied. For
    // example, March is passed as 2 and comes back as 2 to formatDate.
    val picker = DatePickerDialog(
      requireContext(),
      listener,
      date.get(Calendar.YEAR),
      date.get(Calendar.MONTH),
      date.get(Calendar.DAY_OF_MONTH)
    )
    picker.show()
  }

  private fun setDateFromPicker(
    binding: BookingBottomsheetDatetimeBinding,
    picker: DatePicker,
    year: Int,
    month: Int,
    dayOfMonth: Int,
  ) {
    binding.dateLayout.editText!!.setText(DateFormats.formatDate(year, month, dayOfMonth))
  }

  private fun showTimePicker(binding: BookingBottomsheetDatetimeBinding) {

    val text = binding.timeLayout.editText!!.text.toString()
    val time = DateFormats.parseTime(text, false)

    val listener = TimePickerDialog.OnTimeSetListener { picker, hour, minute ->
      setTimeFromPicker(binding, picker, hour, minute)
    }
    // The clock style follows the device's 24-hour setting.
    val picker = TimePickerDialog(
      context,
      listener,
      time.get(Calendar.HOUR_OF_DAY),
      time.get(Calendar.MINUTE),
      DateFormat.is24HourFormat(context)
    )

    picker.show()
  }

  private fun setTimeFromPicker(
    binding: BookingBottomsheetDatetimeBinding,
    picker: TimePicker,
    hour: Int,
    minute: Int,
  ) {
    binding.timeLayout.editText!!.setText(DateFormats.formatTime(hour, minute))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The sheet view is looked up in the show listener, after the dialog's layout has been built.
    dialog.setOnShowListener { configureBottomSheet(dialog, it) }
    return dialog
  }

  private fun configureBottomSheet(dialog: Dialog, di: DialogInterface) {
    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.state = 3
    // When the sheet is dragged down it hides instead of stopping at its collapsed height.
    behavior.skipCollapsed = true
  }

  private fun onDateFieldClick(view: View) {
    showDatePicker(requireBinding)
  }

  private fun onTimeFieldClick(view: View) {
    showTimePicker(requireBinding)
  }

  /**
   * Overwrites both fields on every filter change, including when the view is recreated, so the
   * displayed values always match the view model's time.
   */
  private fun updateFields(filters: BookingViewModel.BookableFilters) {
    val calendar = filters.time
    requireBinding.dateLayout.editText!!.setText(
      DateFormats.formatDate(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      )
    )
    requireBinding.timeLayout.editText!!.setText(
      DateFormats.formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    )
  }

  /**
   * Reads the field text at click time, so it uses whatever the pickers or updateFields last
   * wrote.
   */
  private fun onConfirmClick(dateCreator: (String, String) -> Calendar, view: View) {
    viewModel.setTime(
      dateCreator.invoke(
        requireBinding.dateLayout.editText!!.text.toString(),
        requireBinding.timeLayout.editText!!.text.toString()
      )
    )
    analytics.logEvent("bookables_select_time", null)
    findNavController().popBackStack()
  }

  /**
   * Ignores the fields and uses the current moment.
   */
  private fun onNowClick(view: View) {
    viewModel.setTime(Calendar.getInstance())
    analytics.logEvent("bookables_select_time", null)
    findNavController().popBackStack()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BookingBottomsheetDatetimeBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    requireBinding.dateLayout.editText!!.setOnClickListener(this::onDateFieldClick)
    requireBinding.timeLayout.editText!!.setOnClickListener(this::onTimeFieldClick)

    // Combines the entered date and time of day into one Calendar.
    val dateCreator: (String, String) -> Calendar = { date, time ->
      val day = DateFormats.parseDate(date, false)
      val timeOfDay = DateFormats.parseTime(time, false)

      val result = Calendar.getInstance()
      result.set(
        day.get(Calendar.YEAR),
        day.get(Calendar.MONTH),
        day.get(Calendar.DAY_OF_MONTH),
        timeOfDay.get(Calendar.HOUR_OF_DAY),
        timeOfDay.get(Calendar.MINUTE)
      )
      result
    }

    // Fills the fields from the current filters and refills them on every later change.
    viewModel.filters.observe(viewLifecycleOwner, this::updateFields)
    // The result of dateCreator keeps the current instant's seconds and milliseconds, because set
    // only replaces the year through the minute.
    requireBinding.applyButton.setOnClickListener { onConfirmClick(dateCreator, it) }
    requireBinding.resetButton.setOnClickListener { onNowClick(it) }
  }
}
