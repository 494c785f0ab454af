/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) SpinnerField and its selection
 * rule: rules on a Spinner's selected position; the selected item's text shows the first one broken.
 */
package com.afollestad.vvalidator.field.spinner

import android.widget.Spinner
import android.widget.TextView
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.Assertion
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.FormField

class SpinnerField(
    container: ValidationContainer,
    view: Spinner,
    name: String?,
) : FormField<SpinnerField, Spinner>(container, view, name) {
    fun selection() = assert(SelectionAssertion())

    override fun showErrors(errors: List<FieldError>) {
        (view.selectedView as? TextView)?.error = errors.firstOrNull()?.description
    }
}

class SelectionAssertion : Assertion<Spinner, SelectionAssertion>() {
    private var greaterThan: Int? = null

    fun greaterThan(position: Int) = apply { greaterThan = position }

    override fun isValid(view: Spinner) = greaterThan?.let { view.selectedItemPosition > it } != false

    override fun defaultDescription() = "selection must be greater than $greaterThan"
}
