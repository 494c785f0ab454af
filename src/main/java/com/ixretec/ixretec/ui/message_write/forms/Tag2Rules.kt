package com.ixretec.ixretec.ui.message_write.forms

import validation.InputLayoutRules

internal object Tag2Rules : (InputLayoutRules) -> Unit {

    override fun invoke(inputLayout: InputLayoutRules) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutRules) {
        inputLayout.isEmptyOr(Tag2LengthRules)
    }

}
