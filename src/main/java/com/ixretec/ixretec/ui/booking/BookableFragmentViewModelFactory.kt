/*
 * Produces a Hilt view-model factory bound to the host activity and a navigation back-stack entry.
 * The entry is resolved lazily, only when a factory is requested.
 */
package com.ixretec.ixretec.ui.booking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty
import androidx.hilt.navigation.HiltViewModelFactory

class BookableFragmentViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>?
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading backStackEntry.value here triggers the deferred lookup, so it runs on invoke
        // rather than at construction.
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
