/*
 * Returns the produced owner's ViewModelStore, throwing ClassCastException if that owner isn't a
 * ViewModelStoreOwner.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
