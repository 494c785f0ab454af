/*
 * Hands out a back-stack entry's view-model store, resolving the entry lazily on first use so that
 * view models kept there live as long as that entry.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Proveedor de store para la entrada del backstack.
 */
class BackStackEntryViewModelStore(
    private val entry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return entry.value.viewModelStore
    }
}
