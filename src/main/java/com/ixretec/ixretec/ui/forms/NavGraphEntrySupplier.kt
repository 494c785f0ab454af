/*
 * Looks up a navigation graph's back-stack entry by its id through the fragment's nav controller
 * each time it is called.
 */
package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntrySupplier(
    private val fragment: Fragment,
    private val graphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        val nav = fragment.findNavController()
        // Throws IllegalArgumentException if no entry with that id is on the back stack.
        return nav.getBackStackEntry(graphId)
    }
}
