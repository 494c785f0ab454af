/*
 * Builds a Hilt view-model factory that pairs the fragment's host activity with a back-stack
 * entry, so the view models take their default arguments and saved state from that entry.
 */
package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class ActivityBackStackEntryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        // Reading the lazy value looks up the entry only on the first call; later calls reuse the
        // same entry.
        val entry = backStackEntry.value
        return HiltViewModelFactory(activity, entry)
    }
}
