/*
 * Returns the view model store of whatever the producer yields, cast to ViewModelStoreOwner; a
 * result that is not an owner makes the cast throw.
 */
package com.ixretec.ixretec.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
