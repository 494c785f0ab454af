/*
 * Returns the lazily resolved back stack entry's view model store, so view models are scoped to
 * that destination.
 */
package com.ixretec.ixretec.ui.login

import androidx.lifecycle.ViewModelStore

import androidx.navigation.NavBackStackEntry

class ViewModelStoreLazy(private val owner: Lazy<NavBackStackEntry>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
