/*
 * Callable that builds a Hilt view model factory from the fragment's activity and a lazily
 * resolved back stack entry, matching the factoryProducer shape createViewModelLazy expects.
 */
package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: kotlin.reflect.KProperty<*>?
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return androidx.hilt.navigation.HiltViewModelFactory(fragment.requireActivity(), backStackEntry.value)
    }
}
