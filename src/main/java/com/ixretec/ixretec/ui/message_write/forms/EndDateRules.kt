/*
 * Makes an end-date input layout field required and shows the required-field error message when it
 * is left empty.
 */
package com.ixretec.ixretec.ui.message_write.forms

import com.chainelsbv.ixretec.cmu.R
import com.afollestad.vvalidator.field.input.InputLayoutField

internal object EndDateRules : (InputLayoutField) -> Unit {

    /**
     * Lets the object be passed wherever a field-configuring function is expected.
     */
    override fun invoke(inputLayout: InputLayoutField) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutField) {
        inputLayout.isNotEmpty()
            .description(R.string.error_required_field)

    }

}
