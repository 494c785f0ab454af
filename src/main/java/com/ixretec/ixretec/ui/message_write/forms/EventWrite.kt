/*
 * Handles the event-writing form. Clicks on the four date and time fields open platform picker
 * dialogs, and the chosen values are written back as text through DateFormats. Choosing a start
 * date empties the end date and end time. The end date picker opens at the parsed start date, so
 * the start date has to be set first. validateForm checks the text fields with a vvalidator form
 * and calls the listener only on success. populateEvent then copies the text and the
 * advanced-settings switches into the Event model, turning the displayed dates and times into
 * server-format strings.
 */
package com.ixretec.ixretec.ui.message_write.forms

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import app.binding.CreateEventBinding
import butterknife.BindView
import com.ixretec.ixretec.api.model.Event
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Url
import com.afollestad.vvalidator.form
import dates.DateFormats
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A Fragment to create an event
 */
class EventWrite : BaseFormFragment(R.layout.create_event) {

    /**
     * The 100-character cap matches the upper bound validateForm applies to the title layout.
     */
    @Length(max = 100, messageResId = R.string.error_invalid_length)
    @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var messageTitle: TextInputLayout

    @Length(max = 250, messageResId = R.string.error_invalid_length)
    @Url(messageResId = R.string.error_invalid_url)
    lateinit var videoUrlText: TextInputLayout

    @Length(max = 150, messageResId = R.string.error_invalid_length)
    lateinit var locationText: TextInputLayout

    /**
     * Re-read from the binding on every access; populateEvent reads the calendar-only and
     * can-register switches from it.
     */
    override val advancedSettingsBinding get() = getBinding(this).advancedSettings

    /**
     * The start date is the only date or time field marked required; the end date and both time
     * fields may stay empty.
     */
    @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var dateFromPicker: TextInputLayout
    lateinit var dateToPicker: TextInputLayout
    lateinit var timeFromPicker: TextInputLayout
    lateinit var timeToPicker: TextInputLayout


    override fun getSummaryLineBinding() = getBinding(this).summaryLine

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CreateEventBinding {
        return CreateEventBinding.inflate(inflater, container, false)
    }

    private fun showDatePicker() {
        // Opens at today's date. Calendar and DatePickerDialog both count months from zero, so the
        // month passes through unchanged.
        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(requireContext(), { datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            onDateFromPicked(this, datePicker, year, monthOfYear, dayOfMonth)
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * Shows the end date picker, starting at the selected start date
     */
    private fun showDateToPicker() {
        // Precondition: the start date field must hold text that parseDate can read. If it returns
        // null, the !! on newCalendar throws.
        val dateFrom = getBinding(this).dateForm.dateFromLayout.editText!!.text.toString()

        val newCalendar = DateFormats.parseDate(dateFrom, false)
        val datePickerDialog = DatePickerDialog(requireContext(), { datePickerTo: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            onDateToPicked(this, datePickerTo, year, monthOfYear, dayOfMonth)
        }, newCalendar!!.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    private fun showTimePicker(view: View) {
        val newCalendar = Calendar.getInstance()
        // Opens at the current time and follows the device's 12/24-hour setting. The result is
        // written into the clicked view, so one method serves both the start and end time fields.
        val timePickerDialog = TimePickerDialog(context, { timePicker: TimePicker, hour: Int, minute: Int -> onTimePicked(view, timePicker, hour, minute) }, newCalendar.get(Calendar.HOUR_OF_DAY), newCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context))
        timePickerDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //date and time pickers
        getBinding(this).dateForm.dateFromLayout.editText!!.setOnClickListener { v -> onDateFromClicked(this, v) }
        // Each listener passes the clicked EditText along, which onTimePicked later casts back to
        // EditText.
        getBinding(this).dateForm.timeFromLayout.editText!!.setOnClickListener { v -> onTimeFromClicked(this, v) }
        getBinding(this).dateForm.dateTillLayout.editText!!.setOnClickListener { v -> onDateToClicked(this, v) }
        getBinding(this).dateForm.timeTillLayout.editText!!.setOnClickListener { v -> onTimeToClicked(this, v) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun populateEvent() {
        // The base class fills its part of the model first; this override then adds the
        // event-specific fields.
        super.populateEvent()
        val title = (viewBinding as CreateEventBinding).basicForm.titleLayout.editText!!.text.toString()

        val content = (viewBinding as CreateEventBinding).basicForm.contentLayout.editText!!.text.toString()

        model.apply {
            setTitle(title)
            setContent(content)
        }

        //formats of the event's date and time fields
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val serverTimeFormat = SimpleDateFormat("HH:mm:ss")

        // The !! relies on validateForm having required a start date. The displayed text is
        // converted to the yyyy-MM-dd server form.
        val startDate = DateFormats.parseDate((viewBinding as CreateEventBinding).dateForm.dateFromLayout.editText!!.text.toString(), true)
        val startDateValue = serverDateFormat.format(startDate!!.time)

        //startTime stays null when no time can be parsed
        val startTimeValue: String? = ((viewBinding as CreateEventBinding).dateForm.timeFromLayout.editText!!.text.toString()
                .run {
                    // A null parse result skips the inner run, so an unreadable time is stored as
                    // null rather than failing. With zero seconds, a time of 9:05 becomes
                    // 09:05:00.
                    DateFormats.parseTime(this, true)
                            ?.run {
                                serverTimeFormat.format(this.time)
                            }
                })
        //endDate may stay null
        val endDateValue: String? = ((viewBinding as CreateEventBinding).dateForm.dateTillLayout.editText!!.text.toString()
                .run {
                    // Same pattern as the start time: the end date is null whenever parseDate
                    // returns null.
                    DateFormats.parseDate(this, true)
                            ?.run {
                                serverDateFormat.format(this.time)
                            }
                })
        //endTime may stay null
        val endTimeValue: String? = ((viewBinding as CreateEventBinding).dateForm.timeTillLayout.editText!!.text.toString()
                .run {
                    DateFormats.parseTime(this, true)
                            ?.run {
                                serverTimeFormat.format(this.time)
                            }
                })
        (model as Event).setDate(startDateValue)
        (model as Event).setEndDate(endDateValue)
        // Location and video URL are stored as typed, so a blank field is sent as an empty string,
        // not null.
        val location = (viewBinding as CreateEventBinding).location.layout.editText!!.text.toString()
        (model as Event).setPlace(location)
        (model as Event).setVideoUrl((viewBinding as CreateEventBinding).videoUrlLayout.editText!!.text.toString())
        (model as Event).setStartTime(startTimeValue)
        (model as Event).setEndTime(endTimeValue)
        (model as Event).setCalendarOnly(advancedSettingsBinding.settingCalendarOnly.isChecked)
        (model as Event).setCanRegister(advancedSettingsBinding.settingCanRegister.isChecked)
    }

    /**
     * Rules are built fresh on each call from the current binding. They are: title 1–100
     * characters, content 1–3000, location at most 150, start date required, and video URL either
     * empty or a valid URL.
     */
    override fun validateForm(listener: Validator.ValidationListener) {
        val fields = form {
            inputLayout(getBinding(this@EventWrite).basicForm.titleLayout) {
                isNotEmpty().description(R.string.error_required_field)
                length().atLeast(1).atMost(100).description(R.string.error_invalid_length)
            }
            inputLayout(getBinding(this@EventWrite).basicForm.contentLayout) {
                isNotEmpty().description(R.string.error_required_field)
                length().atLeast(1).atMost(3000).description(R.string.error_invalid_length)
            }
            inputLayout(getBinding(this@EventWrite).location.layout) {
                length().atMost(150).description(R.string.error_invalid_length)
            }

            inputLayout(getBinding(this@EventWrite).dateForm.dateFromLayout) {
                isNotEmpty().description(R.string.error_required_field)
            }

            inputLayout(getBinding(this@EventWrite).videoUrlLayout) {
                isEmptyOr {
                    isUrl().description(R.string.error_invalid_url)
                }
            }
        }
        // On failure nothing is called on the listener, so submission stops here.
        if (fields.validate().success())
            listener.onValidationSucceeded()
    }

    companion object {
        /**
         * Every helper below assumes viewBinding is a CreateEventBinding; any other type makes
         * this cast throw.
         */
        private fun getBinding(view: EventWrite): CreateEventBinding {
            return view.viewBinding as CreateEventBinding
        }

        /**
         * Clearing the end date and time keeps them from referring to an earlier start date. The
         * end date picker will then reopen at the new start date.
         */
        private fun onDateFromPicked(view: EventWrite, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            getBinding(view).dateForm.dateFromLayout.editText!!.setText(DateFormats.formatDate(year, monthOfYear, dayOfMonth))
            //clear the end date and end time
            getBinding(view).dateForm.dateTillLayout.editText!!.setText("")
            getBinding(view).dateForm.timeTillLayout.editText!!.setText("")
        }

        private fun onDateToPicked(view: EventWrite, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            getBinding(view).dateForm.dateTillLayout.editText!!.setText(DateFormats.formatDate(year, monthOfYear, dayOfMonth))
        }

        /**
         * The cast holds because the only views passed in are the time EditTexts wired in
         * onViewCreated.
         */
        private fun onTimePicked(view: View, timePicker: TimePicker, hour: Int, minute: Int) {
            (view as EditText).setText(DateFormats.formatTime(hour, minute))
        }

        /**
         * The clicked view is not needed; the start date picker always writes to the start date
         * field.
         */
        private fun onDateFromClicked(view: EventWrite, clickedView: View) {
            view.showDatePicker()

        }

        private fun onTimeFromClicked(view: EventWrite, v: View) {
            view.showTimePicker(v)
        }

        /**
         * Opens the end date picker, which reads the start date field and so needs it filled
         * first.
         */
        private fun onDateToClicked(view: EventWrite, clickedView: View) {
            view.showDateToPicker()
        }

        private fun onTimeToClicked(view: EventWrite, v: View) {
            view.showTimePicker(v)
        }
    }
}
