package com.ixretec.ixretec.ui.message_write.forms

import com.chainelsbv.ixretec.cmu.R
import validation.InputLayoutRules

internal object EndDateRules : (InputLayoutRules) -> Unit {

    override fun invoke(inputLayout: InputLayoutRules) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutRules) {
        inputLayout.required()
            .error(R.string.error_required_field)

    }

}
