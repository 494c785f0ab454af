/*
 * Returns the ViewModelStore of the owner produced on each call; a produced object that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val backStackEntry = ownerProducer() as ViewModelStoreOwner
        return backStackEntry.viewModelStore
    }
}
