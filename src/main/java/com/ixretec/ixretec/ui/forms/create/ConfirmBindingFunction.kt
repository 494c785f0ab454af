/*
 * Adapts PoliciesBinding::bind into a reusable function object mapping a View to its binding.
 */
package com.ixretec.ixretec.ui.forms.create

import android.view.View
import app.binding.PoliciesBinding

internal object ConfirmBindingFunction : (View) -> PoliciesBinding by PoliciesBinding::bind
