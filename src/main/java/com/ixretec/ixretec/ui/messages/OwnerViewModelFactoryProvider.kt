/*
 * Picks a ViewModel factory on each call: the produced owner's default factory if it offers one,
 * otherwise the fragment's own.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerViewModelFactoryProvider(private val ownerProducer: () -> Any, private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null for an owner without a default factory, which selects the
        // fragment's factory.
        val backStackEntry = ownerProducer() as? HasDefaultViewModelProviderFactory
        return backStackEntry?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}
