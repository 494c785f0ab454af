package com.ixretec.ixretec.ui.message_write.forms

import validation.InputLayoutRules

internal object Tag3Rules : (InputLayoutRules) -> Unit {

    override fun invoke(inputLayout: InputLayoutRules) {
        applyRules(inputLayout)
    }

    fun applyRules(inputLayout: InputLayoutRules) {
        inputLayout.isEmptyOr(Tag3LengthRules)
    }

}
