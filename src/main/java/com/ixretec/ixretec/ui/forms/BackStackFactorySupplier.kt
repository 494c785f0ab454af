/*
 * Builds a Hilt view-model factory bound to a navigation back-stack entry and the fragment's host
 * activity, creating a new factory on each call.
 */
package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty
import androidx.hilt.navigation.HiltViewModelFactory
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry

class BackStackFactorySupplier(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy entry is first resolved here, and requireActivity throws if the fragment is not
        // attached.
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
