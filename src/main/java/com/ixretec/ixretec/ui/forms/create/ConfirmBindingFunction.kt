package com.ixretec.ixretec.ui.forms.create

import android.view.View
import com.ixretec.ixretec.databinding.RequestsCreateStepConfirmBinding

internal object ConfirmBindingFunction : (View) -> RequestsCreateStepConfirmBinding by RequestsCreateStepConfirmBinding::bind
