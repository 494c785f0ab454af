package com.ixretec.ixretec.ui.message_write.forms

import com.chainelsbv.ixretec.cmu.R
import validation.InputLayoutRules

internal object Tag2LengthRules : (InputLayoutRules) -> Unit {

    override fun invoke(inputLayout: InputLayoutRules) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutRules) {

        inputLayout.length().max(60)
            .error(R.string.error_invalid_length)
    }

}
