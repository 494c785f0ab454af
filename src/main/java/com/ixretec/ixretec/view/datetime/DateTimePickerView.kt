/*
 * Holds an optional Date and shows it as dd-MM-yyyy, with HH:mm added when time is included, or
 * "-" when it is empty. A tap on the value opens a DatePickerDialog seeded with the stored date or
 * the current time. When time is included, a 24-hour TimePickerDialog follows. onPicked clears the
 * seconds and milliseconds, stores the date through setDate, and only then calls
 * onDateChangeListener. Because setDate never notifies, dates set from code stay silent.
 */
package com.ixretec.ixretec.view.datetime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import dates.DateFormats
import java.util.Calendar
import java.util.Date

/**
 * A date field of a form: its label and the date picked; a tap opens the date picker, then the time picker when the
 * time is included. [onDateChangeListener] hears each date that the user picks.
 */
class DateTimePickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val label = TextView(context)
    private val value = TextView(context)
    private var date: Date? = null
    private var includeTime = false

    var onDateChangeListener: ((Date?) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(label)
        addView(value)
        // The label takes no space until setDateLabel makes it visible.
        label.visibility = GONE
        value.setOnClickListener { pickDate() }
    }

    fun setDateLabel(@StringRes labelRes: Int) {
        label.setText(labelRes)
        label.visibility = VISIBLE
    }

    fun setIncludeTime(includeTime: Boolean) {
        this.includeTime = includeTime
        showDate()
    }

    fun getDate(): Date? = date

    /** Shows [date] without telling the listener. */
    fun setDate(date: Date?) {
        this.date = date
        showDate()
    }

    private fun showDate() {
        value.text = date?.let { DateFormats.forPattern(if (includeTime) "dd-MM-yyyy HH:mm" else "dd-MM-yyyy").format(it) } ?: "-"
    }

    private fun pickDate() {
        // One Calendar is mutated by both dialogs in turn, so the time picker starts from the time
        // already held there.
        val calendar = Calendar.getInstance().apply { date?.let { time = it } }
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            // A date-only pick is set to midnight. For example, picking 5 March over a stored
            // 14:30 stores 5 March 00:00.
            if (includeTime) {
                TimePickerDialog(context, { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    onPicked(calendar)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                onPicked(calendar)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun onPicked(calendar: Calendar) {
        // Seconds and milliseconds left over from the seed, such as the current time, are cleared.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        setDate(calendar.time)
        // The listener runs after setDate, so getDate already returns the new value inside it.
        onDateChangeListener?.invoke(date)
    }
}
