/*
 * A fragment form for a supply message with a title, content, start and end date and time, and up
 * to three tags. Tapping a date or time field, or its surrounding layout, opens a picker whose
 * result is formatted into that field, and the tag fields strip spaces as the user types. validate
 * runs vvalidator rules over the title, the content, both dates and the tags, and calls the
 * listener only when they all pass. saveFormToSupply reads the field text back, parses the dates
 * and times with DateFormats and writes them into supply, which it casts to DynamicSupply. The
 * binding is cast to CreateSupplyBinding, so it must come from inflateBinding before any of this
 * runs.
 */
package com.ixretec.ixretec.ui.message_write.forms

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import app.binding.AdvancedSettingsBinding
import app.binding.CreateSupplyBinding
import app.binding.MessageWriteSummaryLineBinding
import butterknife.OnTextChanged
import com.ixretec.ixretec.api.model.DynamicSupply
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import java.util.Calendar
import java.util.LinkedList
import dates.DateFormats
import com.afollestad.vvalidator.form

/**
 * Fragment for writing a supply message.
 */

class SupplyWrite : BaseMessageWriteFragment(R.layout.create_supply) {

    /**
     * These overrides expose the supply layout's included advanced-settings and summary views,
     * taken from the same inflated binding.
     */
    override val advancedSettingsBinding: AdvancedSettingsBinding
        get() = requireBinding().advancedSettings
    override val summaryBinding: MessageWriteSummaryLineBinding
        get() = requireBinding().summaryLine

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CreateSupplyBinding {
        return CreateSupplyBinding.inflate(inflater, container, false)
    }

    /**
     * An unchecked as cast: it throws if binding is not a CreateSupplyBinding.
     */
    private fun requireBinding() = binding as CreateSupplyBinding

    /**
     * Copies the form into supply after the base class has saved its own part; the title and
     * content are stored exactly as typed, with no trimming.
     */
    override fun saveFormToSupply() {
        super.saveFormToSupply()
        val title = requireBinding().formBasic.editTextMessagTitle.editText!!.text.toString()
        supply.title = title
        val content = requireBinding().formBasic.editTextMessagContent.editText!!.text.toString()
        supply.content = content
        val startCalendar = DateFormats.parseDate(
            requireBinding().formSupply.dateFromLayout.editText!!.text.toString(),
            false
        )

        val startTimeCalendar = DateFormats.parseTime(requireBinding().formSupply.timeFromLayout.editText!!.text.toString(), true)

        // When parseTime returns null, the hour and minute fall back to 0. For example, a parsed
        // date with an empty time field gives midnight of that day. Only the hour and minute come
        // from the time field; the date field decides the day.
        startCalendar!!.set(Calendar.HOUR_OF_DAY, startTimeCalendar?.get(Calendar.HOUR_OF_DAY) ?: 0)
        startCalendar.set(Calendar.MINUTE, startTimeCalendar?.get(Calendar.MINUTE) ?: 0)
        (supply as DynamicSupply).startDate = startCalendar.time
        val endCalendar = DateFormats.parseDate(
            requireBinding().formSupply.dateTillLayout.editText!!.text.toString(),
            false
        )
        val endTimeCalendar = DateFormats.parseTime(requireBinding().formSupply.timeTillLayout.editText!!.text.toString(), true)
        // The end date and time are combined the same way as the start, including the 00:00
        // fallback.
        endCalendar!!.set(Calendar.HOUR_OF_DAY, endTimeCalendar?.get(Calendar.HOUR_OF_DAY) ?: 0)
        endCalendar.set(Calendar.MINUTE, endTimeCalendar?.get(Calendar.MINUTE) ?: 0)
        (supply as DynamicSupply).endDate = endCalendar.time
        // Only non-empty tags are kept, in field order. For example, filling tags 1 and 3 gives a
        // two-element list with tag 3 second.
        val tags = LinkedList<String>()
        if(requireBinding().formSupply.tag1Layout.editText!!.text.toString().isNotEmpty()) {
            tags.add(requireBinding().formSupply.tag1Layout.editText!!.text.toString())
        }

        if(requireBinding().formSupply.tag2Layout.editText!!.text.toString().isNotEmpty()) {
            tags.add(requireBinding().formSupply.tag2Layout.editText!!.text.toString())
        }

        if(requireBinding().formSupply.tag3Layout.editText!!.text.toString().isNotEmpty()) {
            tags.add(requireBinding().formSupply.tag3Layout.editText!!.text.toString())
        }
        (supply as DynamicSupply).tags = tags
    }

    /**
     * Builds a fresh vvalidator form over the current views on every call. Only the success
     * callback of the listener is used.
     */
    override fun validate(listener: Validator.ValidationListener) {
        val validator = form {
            // Each rule object is a function invoked with the field as receiver (this), and it
            // registers its checks on that field.
            inputLayout(requireBinding().formBasic.editTextMessagTitle) { MessageTitleRules(this) }
            inputLayout(requireBinding().formBasic.editTextMessagContent) { MessageContentRules(this) }

            // Only the two date fields get rules; the start and end time fields are not validated.
            inputLayout(requireBinding().formSupply.dateFromLayout) { StartDateRules(this) }
            inputLayout(requireBinding().formSupply.dateTillLayout) { EndDateRules(this) }

            // Tag1Rules and Tag2Rules both accept an empty field; Tag3Rules is registered on tag 3
            // the same way.
            inputLayout(requireBinding().formSupply.tag1Layout) { Tag1Rules(this) }
            inputLayout(requireBinding().formSupply.tag2Layout) { Tag2Rules(this) }
            inputLayout(requireBinding().formSupply.tag3Layout) { Tag3Rules(this) }
        }.validate()

        // success() is true only when every field registered above passed.
        if (validator.success()) {
            listener.onValidationSucceeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wires up the listeners after the view exists, because requireBinding needs the inflated
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both each edit text and its surrounding layout open the same picker, so a tap on either
        // one works.
        requireBinding().formSupply.dateTillLayout.editText!!.setOnClickListener(this::onEndDateClick)
        requireBinding().formSupply.timeTillLayout.editText!!.setOnClickListener(this::onEndTimeClick)
        requireBinding().formSupply.dateFromLayout.editText!!.setOnClickListener(this::onStartDateClick)
        requireBinding().formSupply.timeFromLayout.editText!!.setOnClickListener(this::onStartTimeClick)

        requireBinding().formSupply.dateFromLayout.setOnClickListener(this::onStartDateLayoutClick)
        requireBinding().formSupply.timeFromLayout.setOnClickListener(this::onStartTimeLayoutClick)
        requireBinding().formSupply.dateTillLayout.setOnClickListener(this::onEndDateLayoutClick)
        requireBinding().formSupply.timeTillLayout.setOnClickListener(this::onEndTimeLayoutClick)
        // All three tag fields share onTagTextChange through separate watchers. Only
        // afterTextChanged does any work, because that callback may modify the Editable.
        requireBinding().formSupply.tag1Layout.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Nothing to do
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Nothing to do
                }

                override fun afterTextChanged(s: Editable?) {
                    onTagTextChange(s)
                }

            })

        requireBinding().formSupply.tag2Layout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do
            }

            override fun afterTextChanged(s: Editable?) {
                onTagTextChange(s)
            }

        })
        requireBinding().formSupply.tag3Layout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do
            }

            override fun afterTextChanged(s: Editable?) {
                onTagTextChange(s)
            }

        })
    }

    private fun onStartDateLayoutClick(view: View) {
        showStartDatePicker()
    }

    private fun onStartTimeLayoutClick(view: View) {
        showStartTimePicker()
    }

    private fun onEndDateLayoutClick(view: View) {
        showEndDatePicker()
    }

    private fun onEndTimeLayoutClick(view: View) {
        showEndTimePicker()
    }

    fun showStartDatePicker() {
        val myCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(requireContext(),
        { datePicker, year, month, day -> onStartDateSet(datePicker, year, month, day) },
        myCalendar.get(Calendar.YEAR),
        myCalendar.get(Calendar.MONTH),
        myCalendar.get(Calendar.DAY_OF_MONTH))

        // minDate is the current moment in millis, so today stays selectable but earlier days
        // cannot be picked.
        datePickerDialog.datePicker.minDate = myCalendar.timeInMillis

        datePickerDialog.show()
    }

    private fun onStartTimeClick(view: View) {
        showStartTimePicker()
    }



    /**
     * The picker is preset to the current hour and minute and follows the device's 12/24-hour
     * setting; no time is set as a lower bound.
     */
    fun showStartTimePicker() {
        val myCalendar = Calendar.getInstance()
        TimePickerDialog(
            context,
            { timePicker, hour, minute -> onStartTimeSet(timePicker, hour, minute) },
            myCalendar.get(Calendar.HOUR_OF_DAY),
            myCalendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context)

        ).show()
    }

    private fun onStartDateClick(view: View) {

        showStartDatePicker()
    }

    /**
     * DatePicker months are zero-based (January is 0), and the month is passed to
     * DateFormats.formatDate unchanged.
     */
    private fun onStartDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        requireBinding().formSupply.dateFromLayout.editText!!.setText(DateFormats.formatDate(year,  month, day))
    }

    /**
     * Mirrors showStartDatePicker, with the same minimum of today, but fills the end-date field.
     */
    fun showEndDatePicker() {
        val myCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(requireContext(),
            { datePicker, year, month, day -> onEndDateSet(datePicker, year, month, day) },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.datePicker.minDate = myCalendar.timeInMillis

        datePickerDialog.show()
    }

    private fun onEndDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        requireBinding().formSupply.dateTillLayout.editText!!.setText(DateFormats.formatDate(year,  month, day))
    }

    private fun onEndDateClick(view: View) {
        showEndDatePicker()
    }

    private fun onEndTimeClick(view: View) {
        showEndTimePicker()
    }

    /**
     * Mirrors showStartTimePicker but fills the end-time field.
     */
    fun showEndTimePicker() {
        val myCalendar = Calendar.getInstance()
        TimePickerDialog(
            context,
            { timePicker, hour, minute -> onEndTimeSet(timePicker, hour, minute) },
            myCalendar.get(Calendar.HOUR_OF_DAY),
            myCalendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context)

        ).show()
    }

    /**
     * The picker reports the hour as 0 to 23 whatever the display mode; formatTime decides how it
     * is shown.
     */
    private fun onStartTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        requireBinding().formSupply.timeFromLayout.editText!!.setText(DateFormats.formatTime(hour, minute))
    }


    private fun onEndTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        requireBinding().formSupply.timeTillLayout.editText!!.setText(DateFormats.formatTime(hour, minute))
    }

    @OnTextChanged
    /*
     Do not allow spaces in the tag value
     */
    fun onTagTextChange(text: Editable?) {
        val originalText = text.toString()
        // Removes every plain space but keeps other whitespace such as tabs. For example, "a b c"
        // becomes "abc".
        val modifiedText = Regex(" ").replace(originalText, "")
        // This comparison stops the loop. clear and append each fire afterTextChanged again, but
        // on those passes the text has no spaces, so nothing more is edited.
        if (text.toString() != modifiedText) {
            text?.clear()
            text?.append(modifiedText)
        }
    }


}
