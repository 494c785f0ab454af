/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) CheckableField and its checked
 * rule: rules on a CheckBox, Switch or RadioButton, which shows the first one broken.
 */
package com.afollestad.vvalidator.field.checkable

import android.widget.CompoundButton
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.Assertion
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.FormField

class CheckableField(
    container: ValidationContainer,
    view: CompoundButton,
    name: String?,
) : FormField<CheckableField, CompoundButton>(container, view, name) {
    fun isChecked() = assert(CheckedAssertion())

    override fun showErrors(errors: List<FieldError>) {
        view.error = errors.firstOrNull()?.description
    }
}

class CheckedAssertion : Assertion<CompoundButton, CheckedAssertion>() {
    override fun isValid(view: CompoundButton) = view.isChecked

    override fun defaultDescription() = "must be checked"
}
