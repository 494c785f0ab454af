/*
 * Supplies, on each call, a Hilt view-model factory built from the fragment's activity and a
 * back-stack entry that is resolved lazily.
 */
package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class ActivityBackStackEntryFactory(
    private val f: Fragment,
    private val entry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not yet attached to an activity.
        val act = f.requireActivity()
        return HiltViewModelFactory(act, entry.value)
    }
}
