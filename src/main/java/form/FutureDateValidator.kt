package form

import app.matchers.ViewMatcher
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

class FutureDateValidator : ViewMatcher<TextInputLayout, FutureDateValidator>() {
    private var inputLayout: TextInputLayout? = null
    private var dateCreator: ((time: String, date: String) -> Calendar?)? = null

    override fun getDefaultText() = "Date is in the past."

    override fun matches(view: TextInputLayout): Boolean {
        val date = inputLayout?.editText?.text.toString()
        val time = view.editText?.text.toString()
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
