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
import r2.FormFactory
import t5.DateFormats
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A Fragment to create an event
 */
class EventWrite : BaseFormFragment(R.layout.create_event) {

    @BindView
    @Length(max = 100, messageResId = R.string.error_invalid_length)
    @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var messageTitle: TextInputLayout

    @BindView
    @Length(max = 250, messageResId = R.string.error_invalid_length)
    @Url(messageResId = R.string.error_invalid_url)
    lateinit var videoUrlText: TextInputLayout

    @BindView
    @Length(max = 150, messageResId = R.string.error_invalid_length)
    lateinit var locationText: TextInputLayout

    override fun getAdvancedSettingsBinding() = advancedSettingsLazy.value

    @BindView
    @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var dateFromPicker: TextInputLayout
    @BindView
    lateinit var dateToPicker: TextInputLayout
    @BindView
    lateinit var timeFromPicker: TextInputLayout
    @BindView
    lateinit var timeToPicker: TextInputLayout

    private val advancedSettingsLazy = lazy { getBinding(this).advancedSettings }
    private val summaryLineLazy = lazy { getBinding(this).summaryLine }

    override fun getSummaryLineBinding() = summaryLineLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CreateEventBinding {
        return CreateEventBinding.inflate(inflater, container, false)
    }

    private fun showDatePicker() {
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
        val dateFrom = getBinding(this).formDate.textViewDateFrom.editText!!.text.toString()

        val newCalendar = DateFormats.parseDate(dateFrom, false)
        val datePickerDialog = DatePickerDialog(requireContext(), { datePickerTo: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            onDateToPicked(this, datePickerTo, year, monthOfYear, dayOfMonth)
        }, newCalendar!!.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    private fun showTimePicker(view: View) {
        val newCalendar = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog(context, { timePicker: TimePicker, hour: Int, minute: Int -> onTimePicked(view, timePicker, hour, minute) }, newCalendar.get(Calendar.HOUR_OF_DAY), newCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context))
        timePickerDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //date and time pickers
        getBinding(this).formDate.textViewDateFrom.editText!!.setOnClickListener { v -> onDateFromClicked(this, v) }
        getBinding(this).formDate.timeFrom.editText!!.setOnClickListener { v -> onTimeFromClicked(this, v) }
        getBinding(this).formDate.datePickerTo.editText!!.setOnClickListener { v -> onDateToClicked(this, v) }
        getBinding(this).formDate.timeTo.editText!!.setOnClickListener { v -> onTimeToClicked(this, v) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun populateEvent() {
        super.populateEvent()
        val title = (viewBinding as CreateEventBinding).formBasic.editTextMessagTitle.editText!!.text.toString()

        val content = (viewBinding as CreateEventBinding).formBasic.editTextMessagContent.editText!!.text.toString()

        model.apply {
            setTitle(title)
            setContent(content)
        }

        //formats of the event's date and time fields
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val serverTimeFormat = SimpleDateFormat("HH:mm:ss")

        val startDate = DateFormats.parseDate((viewBinding as CreateEventBinding).formDate.textViewDateFrom.editText!!.text.toString(), true)
        val startDateValue = serverDateFormat.format(startDate!!.time)

        //startTime stays null when no time can be parsed
        val startTimeValue: String? = ((viewBinding as CreateEventBinding).formDate.timeFrom.editText!!.text.toString()
                .run {
                    DateFormats.parseTime(this, true)
                            ?.run {
                                serverTimeFormat.format(this.time)
                            }
                })
        //endDate may stay null
        val endDateValue: String? = ((viewBinding as CreateEventBinding).formDate.datePickerTo.editText!!.text.toString()
                .run {
                    DateFormats.parseDate(this, true)
                            ?.run {
                                serverDateFormat.format(this.time)
                            }
                })
        //endTime may stay null
        val endTimeValue: String? = ((viewBinding as CreateEventBinding).formDate.timeTo.editText!!.text.toString()
                .run {
                    DateFormats.parseTime(this, true)
                            ?.run {
                                serverTimeFormat.format(this.time)
                            }
                })
        (model as Event).setDate(startDateValue)
        (model as Event).setEndDate(endDateValue)
        val location = (viewBinding as CreateEventBinding).editTextLocation.editTextLocation.editText!!.text.toString()
        (model as Event).setPlace(location)
        (model as Event).setVideoUrl((viewBinding as CreateEventBinding).editTextVideoUrl.editText!!.text.toString())
        (model as Event).setStartTime(startTimeValue)
        (model as Event).setEndTime(endTimeValue)
        (model as Event).setCalendarOnly(requireView().findViewById<SwitchMaterial>(R.id.CalendarOnly).isChecked)
        (model as Event).setCanRegister(requireView().findViewById<SwitchMaterial>(R.id.CanRegister).isChecked)
    }

    override fun validateForm(listener: Validator.ValidationListener) {
        val fields = FormFactory.create(this) {
            field(getBinding(this@EventWrite).formBasic.editTextMessagTitle) {
                notEmpty().message(R.string.error_required_field)
                length().min(1).max(100).message(R.string.error_invalid_length)
            }
            field(getBinding(this@EventWrite).formBasic.editTextMessagContent) {
                notEmpty().message(R.string.error_required_field)
                length().min(1).max(3000).message(R.string.error_invalid_length)
            }
            field(getBinding(this@EventWrite).editTextLocation.editTextLocation) {
                length().max(150).message(R.string.error_invalid_length)
            }

            field(getBinding(this@EventWrite).formDate.textViewDateFrom) {
                notEmpty().message(R.string.error_required_field)
            }

            field(getBinding(this@EventWrite).editTextVideoUrl) {
                isEmptyOr {
                    url().message(R.string.error_invalid_url)
                }
            }
        }
        if (fields.check().isValid)
            listener.onValidationSucceeded()
    }

    companion object {
        private fun getBinding(view: EventWrite): CreateEventBinding {
            return view.viewBinding as CreateEventBinding
        }

        private fun onDateFromPicked(view: EventWrite, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            getBinding(view).formDate.textViewDateFrom.editText!!.setText(DateFormats.formatDate(year, monthOfYear, dayOfMonth))
            //clear the end date and end time
            getBinding(view).formDate.datePickerTo.editText!!.setText("")
            getBinding(view).formDate.timeTo.editText!!.setText("")
        }

        private fun onDateToPicked(view: EventWrite, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            getBinding(view).formDate.datePickerTo.editText!!.setText(DateFormats.formatDate(year, monthOfYear, dayOfMonth))
        }

        private fun onTimePicked(view: View, timePicker: TimePicker, hour: Int, minute: Int) {
            (view as EditText).setText(DateFormats.formatTime(hour, minute))
        }

        private fun onDateFromClicked(view: EventWrite, clickedView: View) {
            view.showDatePicker()

        }

        private fun onTimeFromClicked(view: EventWrite, v: View) {
            view.showTimePicker(v)
        }

        private fun onDateToClicked(view: EventWrite, clickedView: View) {
            view.showDateToPicker()
        }

        private fun onTimeToClicked(view: EventWrite, v: View) {
            view.showTimePicker(v)
        }
    }
}
