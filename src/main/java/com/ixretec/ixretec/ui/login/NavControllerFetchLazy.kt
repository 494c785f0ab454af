/*
 * Looks up, on each call, the back stack entry for the given destination id, so it can serve as a
 * lazy initializer.
 */
package com.ixretec.ixretec.ui.login

import androidx.fragment.app.Fragment

import androidx.navigation.NavBackStackEntry

import androidx.navigation.fragment.NavHostFragment

class NavControllerFetchLazy(private val fragment: Fragment, private val id: Int) : Function0<NavBackStackEntry> {
    /**
     * getBackStackEntry throws if that destination is not on the back stack, so invoke only while
     * it is.
     */
    override fun invoke(): NavBackStackEntry = NavHostFragment.findNavController(fragment).getBackStackEntry(id)
}
