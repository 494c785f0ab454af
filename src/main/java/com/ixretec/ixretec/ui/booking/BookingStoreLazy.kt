package com.ixretec.ixretec.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Supplies the [ViewModelStore] of the navigation graph's back stack entry.
 */
class BookingStoreLazy(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: KProperty<*>?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
