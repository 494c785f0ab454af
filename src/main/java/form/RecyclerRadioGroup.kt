package form

import androidx.recyclerview.widget.RecyclerView
import app.members.list.BaseRecyclerAdapter
import app.signup.AdditionalTermsAdapter
import app.ui.common.CheckableItem
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.Assertion
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.FormField
import com.afollestad.vvalidator.field.input.InputLayoutField
import com.afollestad.vvalidator.form.Form
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/*
 * The app's own form fields and rules on top of VValidator.
 */

/** A list of checkable items: a community to pick from, or terms to accept. */
fun Form.recyclerRadioGroup(view: RecyclerView, builder: RecyclerRadioGroupField.() -> Unit): RecyclerRadioGroupField =
    appendField(RecyclerRadioGroupField(container, view, null)).apply(builder)

/** The text is the same as that of [other], as a password and its confirmation. */
fun InputLayoutField.matches(other: TextInputLayout) = assert(MatchesAssertion(other))

object FormValidationHelper {
    fun recyclerRadioGroup(form: Form, view: RecyclerView, builder: RecyclerRadioGroupField.() -> Unit) =
        form.recyclerRadioGroup(view, builder)

    /** The date of [field] and the text of [time], joined by [dateCreator], are still to come (a message's schedule). */
    fun validDateTime(field: InputLayoutField, time: TextInputLayout, dateCreator: (String, String) -> Calendar) =
        field.assert(FutureDateTimeAssertion(time, dateCreator))
}

class RecyclerRadioGroupField(
    container: ValidationContainer,
    view: RecyclerView,
    name: String?,
) : FormField<RecyclerRadioGroupField, RecyclerView>(container, view, name) {
    /** An item is picked. */
    fun required() = assert(SelectedAssertion())

    /** The list's selection is made: one of its items is picked, or every term is accepted. */
    fun isSelected() = required()

    override fun showErrors(errors: List<FieldError>) {}
}

class SelectedAssertion : Assertion<RecyclerView, SelectedAssertion>() {
    override fun isValid(view: RecyclerView) = when (val adapter = view.adapter) {
        is AdditionalTermsAdapter -> adapter.selectedSlugs.size == adapter.itemCount
        is BaseRecyclerAdapter<*, *> -> adapter.items.any { (it as? CheckableItem)?.isChecked() == true }
        else -> false
    }

    override fun defaultDescription() = "must be selected"
}

class MatchesAssertion(private val other: TextInputLayout) : Assertion<TextInputLayout, MatchesAssertion>() {
    override fun isValid(view: TextInputLayout) = view.editText?.text.toString() == other.editText?.text.toString()

    override fun defaultDescription() = "must match"
}

class FutureDateTimeAssertion(
    private val time: TextInputLayout,
    private val dateCreator: (String, String) -> Calendar,
) : Assertion<TextInputLayout, FutureDateTimeAssertion>() {
    override fun isValid(view: TextInputLayout) =
        dateCreator(view.editText?.text.toString(), time.editText?.text.toString()).after(Calendar.getInstance())

    override fun defaultDescription() = "must be still to come"
}
