/*
 * Card that renders a company's weekly and special opening hours as table rows, coloring the row
 * that falls on today. setAbout rebuilds both tables on each call. Weekly rows come from a map
 * keyed by three-letter day names; special rows come from dated entries. The entry for today, if
 * any, is passed with its date to DirectoryLabels to bind the open-status label.
 */
package com.ixretec.ixretec.ui.profile.views

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.binding.OpeningHoursCardBinding
import app.binding.TableRowHoursBinding
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.About
import com.ixretec.ixretec.api.model.AboutHours
import com.ixretec.ixretec.util.DirectoryLabels
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import dates.DateFormats
import java.util.Calendar

class OpeningHoursCard(
    context: Context,
    attributeSet: AttributeSet?
) : CardView(context, attributeSet) {

    private lateinit var binding: OpeningHoursCardBinding

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        binding = OpeningHoursCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Adds a set of opening hours (weekly and special) to the card.
     * The opening hours are optional:
     * - if neither weekly or special hours are present on the given About instance, the card will hide.
     * - if only weekly hours are present, the special hours block will hide and the about hours will show.
     * - if only special hours are present the weekly hours block will hide and the special hours will show.
     * - if only both weekly and special hours are present both will be displayed.
     */
    fun setAbout(about: About?) {
        // Both tables are emptied first, so repeated calls do not append duplicate rows.
        binding.hoursTable.removeAllViews()
        binding.specialHoursTable.removeAllViews()
        if (about == null || (about.hours.isNullOrEmpty() && about.specialHours.isNullOrEmpty())) {
            hide()
            return
        } else {
            show()
        }
        // These track today's entry. Special hours are processed after weekly ones, so a special
        // entry dated today overrides the weekly entry.
        var contextHours: AboutHours? = null
        var contextDate: Calendar? = null
        val hours = about.hours.orEmpty()
        val cal = Calendar.getInstance()
        val dayFormat = DateFormats.forPattern("cccc")
        val dateFormatter = DateFormats.forPattern("dd-MM-yyyy")
        // The day keys match calendarDays by index, for example "wed" at index 2 pairs with
        // Calendar.WEDNESDAY.
        val dayNames = arrayOf(
                "mon", "tue", "wed", "thu", "fri", "sat", "sun"
        )
        val calendarDays = listOf(
                Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
        ).toIntArray()
        val activeColor = ThemeUtils.resolveColor(context, R.attr.colorPrimary)
        for ((index, day) in dayNames.withIndex()) {
            // Setting DAY_OF_WEEK moves cal to that weekday within its current week, so only the
            // weekday matching today passes isToday.
            cal.set(Calendar.DAY_OF_WEEK, calendarDays[index])
            // Days absent from the map get no row at all.
            if (!hours.containsKey(day)) continue
            val row = TableRowHoursBinding.inflate(LayoutInflater.from(getContext()), null, false)
            row.rowDayName.text = dayFormat.format(cal.time).capitalize()

            if (DateUtils.isToday(cal.timeInMillis)) {
                row.rowDayName.setTextColor(activeColor)
                row.rowHours.setTextColor(activeColor)
                contextHours = hours[day]
                // A clone is stored because cal keeps being mutated by later iterations.
                contextDate = cal.clone() as Calendar
            }
            // The non-null assertion holds because containsKey was checked above.
            val closed = hours[day]!!.closed
            if (closed) {
                row.rowHours.setText(R.string.closed)
            } else {
                row.rowHours.text = "${hours[day]!!.timeFrom} - ${hours[day]!!.timeTo}"
            }
            binding.hoursTable.addView(row.root)
        }

        // Hide the comment when it is missing or blank
        about.hoursComment?.let {
            if (it.isBlank()) {
                binding.hoursComment.hide()
            } else {
                binding.hoursComment.show()
                binding.hoursComment.text = HtmlUtils.trimWhitespace(HtmlUtils.fromHtml(it))
            }
        } ?: binding.hoursComment.hide()

        if (about.specialHours.isNullOrEmpty()) {
            binding.cardHoursSpecialHeader.hide()
            binding.specialHoursTable.hide()
        } else {
            binding.cardHoursSpecialHeader.show()
            binding.specialHoursTable.show()
            for (aboutHours in about.specialHours.orEmpty()) {
                // cal is set to the entry's real date, so isToday compares the actual calendar
                // day.
                cal.time = aboutHours.date
                val row = TableRowHoursBinding.inflate(LayoutInflater.from(getContext()), null, false)

                // An empty label falls back to the date formatted as day-month-year.
                row.rowDayName.text = if (aboutHours.label.isNotEmpty()) {
                    aboutHours.label
                } else {
                    dateFormatter.format(aboutHours.date)
                }

                if (DateUtils.isToday(cal.timeInMillis)) {
                    row.rowDayName.setTextColor(activeColor)
                    row.rowHours.setTextColor(activeColor)
                    contextHours = aboutHours
                    contextDate = cal.clone() as Calendar
                }
                val closed = aboutHours.closed
                if (closed) {
                    row.rowHours.setText(R.string.closed)
                } else {
                    row.rowHours.text = "${aboutHours.timeFrom} - ${aboutHours.timeTo}"
                }
                binding.specialHoursTable.addView(row.root)
            }
        }

        // Both values stay null when no row matches today.
        DirectoryLabels.bindOpenStatus(context, binding.openLabel, contextDate, contextHours)
    }
}
