/*
 * Checks that a date and time typed into two text fields together form a moment later than now.
 * The validated view supplies the time text, the layout passed to setInputLayout supplies the date
 * text, and the function passed to setDateCreator builds a Calendar from both, so both setters
 * should be called before validation runs.
 */
package form

import com.afollestad.vvalidator.assertion.Assertion
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

class FutureDateValidator : Assertion<TextInputLayout, FutureDateValidator>() {
    private var inputLayout: TextInputLayout? = null
    private var dateCreator: ((time: String, date: String) -> Calendar?)? = null

    override fun defaultDescription() = "Date is in the past."

    override fun isValid(view: TextInputLayout): Boolean {
        val date = inputLayout?.editText?.text.toString()
        val time = view.editText?.text.toString()
        // If the creator is unset or returns null, the earlier current-time reading is compared
        // with a later one and never exceeds it, so validation fails.
        return (dateCreator?.invoke(time, date) ?: Calendar.getInstance())
            .timeInMillis > Calendar.getInstance().timeInMillis
    }

    fun setDateCreator(dateCreator: (time: String, date: String) -> Calendar?) = apply {
        this.dateCreator = dateCreator
    }

    fun setInputLayout(view: TextInputLayout) = apply {
        this.inputLayout = view
    }
}
