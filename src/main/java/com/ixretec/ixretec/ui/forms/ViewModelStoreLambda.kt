/*
 * Supplies the ViewModelStore of a lazily resolved back stack entry, so the entry is looked up
 * only when the store is first requested.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreLambda(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: kotlin.reflect.KProperty<*>?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
