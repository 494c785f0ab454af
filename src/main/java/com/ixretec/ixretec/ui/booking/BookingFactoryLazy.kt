package com.ixretec.ixretec.ui.booking

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Supplies a Hilt view model factory bound to the navigation graph's back stack entry.
 */
class BookingFactoryLazy(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: KProperty<*>?
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
