package com.ixretec.ixretec.ui.message_write.forms

import com.chainelsbv.ixretec.cmu.R
import validation.InputLayoutRules

internal object MessageTitleRules : (InputLayoutRules) -> Unit {

    override fun invoke(inputLayout: InputLayoutRules) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutRules) {
        inputLayout.required()
            .error(R.string.error_required_field)

        inputLayout.length().min(1).max(100)
            .error(R.string.error_invalid_length)
    }

}
