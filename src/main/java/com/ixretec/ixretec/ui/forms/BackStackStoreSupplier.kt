package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import gg.f_2
import of.g_2
import w1.k_2

class BackStackStoreSupplier(
    private val backStackEntry: g_2<k_2>,
    private val backStackEntryProperty: f_2<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
