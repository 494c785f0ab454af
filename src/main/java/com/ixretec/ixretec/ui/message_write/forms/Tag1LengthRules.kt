/*
 * Limits an input layout field to at most 60 characters and shows the invalid-length error message
 * beyond that.
 */
package com.ixretec.ixretec.ui.message_write.forms

import com.chainelsbv.ixretec.cmu.R
import com.afollestad.vvalidator.field.input.InputLayoutField

internal object Tag1LengthRules : (InputLayoutField) -> Unit {

    override fun invoke(inputLayout: InputLayoutField) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutField) {

        // For example, 60 characters pass and 61 fail.
        inputLayout.length().atMost(60)
            .description(R.string.error_invalid_length)
    }

}
