/*
 * Returns the view-model store of a lazily resolved back-stack entry, so view models kept there
 * share that entry's lifetime.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class SavedBackStackEntryStore(
    private val entry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading the value runs the entry lookup only the first time.
        val backStack = entry.value
        return backStack.viewModelStore
    }
}
