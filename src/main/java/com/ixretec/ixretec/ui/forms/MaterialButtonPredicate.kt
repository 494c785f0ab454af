package com.ixretec.ixretec.ui.forms

import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * Predicado que reconoce las vistas que son MaterialButton.
 */
internal object MaterialButtonPredicate : Function1<View, Boolean> {
    override fun invoke(
        v: View,
    ): Boolean {
        return v is MaterialButton
    }
}
