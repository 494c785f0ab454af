package com.ixretec.ixretec.ui.login

import androidx.fragment.app.Fragment

import navigation.NavBackStackEntry

import navhost.NavControllerHelper

class NavControllerFetchLazy(private val fragment: Fragment, private val id: Int) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry = NavControllerHelper.findNavController(fragment).getBackStackEntry(id)
}
