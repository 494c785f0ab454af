package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import w1.k_2

class ViewModelStoreLambda(
    private val backStackEntry: Lazy<k_2>,
    private val backStackEntryProperty: gg.f_2?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
