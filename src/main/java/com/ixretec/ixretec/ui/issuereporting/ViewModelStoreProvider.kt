/*
 * Returns the ViewModelStore of the owner from ownerProducer, resolved at each call. An owner that
 * is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
