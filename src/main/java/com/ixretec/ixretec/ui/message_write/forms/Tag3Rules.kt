/*
 * Lets an input layout field stay empty, and checks it against Tag3LengthRules only once it holds
 * text.
 */
package com.ixretec.ixretec.ui.message_write.forms

import com.afollestad.vvalidator.field.input.InputLayoutField

internal object Tag3Rules : (InputLayoutField) -> Unit {

    override fun invoke(inputLayout: InputLayoutField) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutField) {
        inputLayout.isEmptyOr(Tag3LengthRules)
    }

}
