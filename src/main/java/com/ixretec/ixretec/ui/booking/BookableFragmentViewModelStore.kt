/*
 * Supplies the view-model store of a lazily resolved back-stack entry, so view models share that
 * entry's lifetime.
 */
package com.ixretec.ixretec.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class BookableFragmentViewModelStore(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
