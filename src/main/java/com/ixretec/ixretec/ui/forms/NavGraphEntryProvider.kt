package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Proveedor de entrada para la entrada del backstack del grafo.
 */
class NavGraphEntryProvider(
    private val f: Fragment,
    private val id: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        val nav = f.findNavController()
        return nav.getBackStackEntry(id)
    }
}
