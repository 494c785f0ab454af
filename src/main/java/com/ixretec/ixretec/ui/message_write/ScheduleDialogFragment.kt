/*
 * Shows a dialog where the user picks a date and a time, each through a platform picker that
 * writes formatted text back into its field. The combined moment is then handed to a listener. The
 * form requires both fields and checks date and time together through
 * FormValidationHelper.validDateTime, using the same dateCreator that builds the result on
 * confirm. A valid confirm dismisses the dialog and then calls the listener; cancel only
 * dismisses.
 */
package com.ixretec.ixretec.ui.message_write

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.MessageScheduleDialogBinding
import androidx.fragment.app.DialogFragment
import form.FormValidationHelper
import java.util.Calendar
import dates.DateFormats
import com.afollestad.vvalidator.form

class ScheduleDialogFragment : DialogFragment() {
    private var dateListener: ((Calendar) -> Unit)? = null

    companion object {
        /**
         * The listener is kept in a field, not in the arguments. An instance the framework
         * recreates by itself therefore has no listener, and confirming then notifies nobody.
         */
        fun newInstance(listener: (Calendar) -> Unit): ScheduleDialogFragment {
            val fragment = ScheduleDialogFragment()
            fragment.setDateListener(listener)
            return fragment
        }
    }

    /**
     * Opens on the date currently in the field, as parsed by DateFormats, and writes the chosen
     * day back as text.
     */
    private fun showDatePicker(binding: MessageScheduleDialogBinding) {
        val initialDate = DateFormats.parseDate(
            binding.date.editText!!.text.toString(),
            false
        )

        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                binding.date.editText!!.setText(DateFormats.formatDate(year, month, dayOfMonth))
            },
            initialDate.get(Calendar.YEAR),
            initialDate.get(Calendar.MONTH),
            initialDate.get(Calendar.DAY_OF_MONTH)
        )

        // minDate is the opening date, so the user cannot pick a day earlier than the one the
        // field already shows.
        dialog.datePicker.minDate = initialDate.timeInMillis
        dialog.show()
    }

    /**
     * Opens on the time in the field and follows the device's 12 or 24 hour setting.
     */
    private fun showTimePicker(binding: MessageScheduleDialogBinding) {
        val initialTime = DateFormats.parseTime(
            binding.time.editText!!.text.toString(),
            false
        )

        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                binding.time.editText!!.setText(
                    DateFormats.formatTime(
                        hourOfDay,
                        minute
                    )
                )
            },
            initialTime.get(Calendar.HOUR_OF_DAY),
            initialTime.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context)
        ).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the dialog builder uses this themed context; the binding is inflated from the plain
        // fragment context.
        val themeWrapper = ContextThemeWrapper(context, R.style.Ixretec_Theme)
        val binding = MessageScheduleDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        binding.date.editText!!.setOnClickListener {
            showDatePicker(binding)
        }

        binding.time.editText!!.setOnClickListener {
            showTimePicker(binding)
        }

        // Combines the date and time texts into one Calendar
        val dateCreator: (String, String) -> Calendar = { date, time ->
            val datePart = DateFormats.parseDate(date, false)
            val timePart = DateFormats.parseTime(time, false)

            Calendar.getInstance().apply {
                set(
                    datePart.get(Calendar.YEAR),
                    datePart.get(Calendar.MONTH),
                    datePart.get(Calendar.DATE),
                    timePart.get(Calendar.HOUR_OF_DAY),
                    timePart.get(Calendar.MINUTE)
                )
            }
        }

        // Date rules run in order: the field must be non-empty, and then the date and time texts
        // together must pass validDateTime.
        val formValidator = form {
            inputLayout(binding.date) {
                isNotEmpty().description(R.string.error_required_field)

                FormValidationHelper.validDateTime(
                    this, binding.time, dateCreator
                )
                    .description(R.string.error_invalid_date)
            }

            inputLayout(binding.time) {
                isNotEmpty().description(R.string.error_required_field)
            }
        }

        binding.confirmButton.setOnClickListener {
            val outcome = formValidator.validate()

            if (outcome.success()) {
                // The binding still holds the views after dismiss, so the texts can be read
                // afterwards.
                dismiss()
                val date = binding.date.editText!!.text.toString()
                val time = binding.time.editText!!.text.toString()

                // dateCreator sets only year through minute on a fresh Calendar, so seconds and
                // milliseconds are those of the moment of confirming.
                dateListener?.invoke(dateCreator(date, time))
            } else {
                outcome.errors()
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        val dialog = MaterialAlertDialogBuilder(themeWrapper)
            .setTitle(R.string.schedule_message)
            .setView(binding.root)
            .create()

        return dialog
    }


    fun setDateListener(listener: ((Calendar) -> Unit)?) {
        dateListener = listener
    }
}
