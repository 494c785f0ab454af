/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) Form and FormResult: the fields
 * of a form with their rules; validate() checks them all, shows each field's errors (unless silent) and
 * returns them.
 */
package com.afollestad.vvalidator.form

import android.widget.CompoundButton
import android.widget.Spinner
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.FormField
import com.afollestad.vvalidator.field.checkable.CheckableField
import com.afollestad.vvalidator.field.input.InputLayoutField
import com.afollestad.vvalidator.field.spinner.SpinnerField
import com.google.android.material.textfield.TextInputLayout

class Form(val container: ValidationContainer) {
    private val fields = mutableListOf<FormField<*, *>>()

    /** Adds a field of any kind; the ones below are built on it. */
    fun <F : FormField<*, *>> appendField(field: F): F = field.also { fields.add(it) }

    /** An optional field is only checked when it holds text. */
    fun inputLayout(
        view: TextInputLayout,
        name: String? = null,
        optional: Boolean = false,
        builder: InputLayoutField.() -> Unit,
    ): InputLayoutField = appendField(InputLayoutField(container, view, name, optional)).apply(builder)

    fun spinner(view: Spinner, name: String? = null, builder: SpinnerField.() -> Unit): SpinnerField =
        appendField(SpinnerField(container, view, name)).apply(builder)

    fun checkable(view: CompoundButton, name: String? = null, builder: CheckableField.() -> Unit): CheckableField =
        appendField(CheckableField(container, view, name)).apply(builder)

    fun validate(silent: Boolean = false): FormResult = FormResult(fields.flatMap { it.validate(silent) })
}

class FormResult(private val errors: List<FieldError>) {
    fun success(): Boolean = errors.isEmpty()

    fun errors(): List<FieldError> = errors
}
