/*
 * Supplies the view-model store owned by a navigation back-stack entry, so view models kept there
 * share that entry's lifetime.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KProperty
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry

class BackStackStoreSupplier(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
