package com.ixretec.ixretec.ui.booking.form

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import ui.form.BaseFormStepFragment

/** Base of the booking form's slots-and-questions step, sharing the form's view model. */
abstract class SlotsViewModelFragment<VM : ViewModel>(@LayoutRes layoutRes: Int, navGraphId: Int) :
    BaseFormStepFragment<VM>(layoutRes, navGraphId)
