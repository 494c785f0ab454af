package com.ixretec.ixretec.ui.turnover

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Supplies the view model store of the navigation graph's back stack entry.
 */
class ViewModelStoreOfEntry(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryProperty: KProperty<*>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
