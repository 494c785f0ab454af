/*
 * Turns a supplier of a store owner into a supplier of that owner's view-model store.
 */
package com.ixretec.ixretec.ui.forms

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Proveedor del ViewModelStore del owner.
 */
class OwnerViewModelStore(
    private val owner: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The owner supplier runs on every call, so the owner is resolved late and not captured
        // once.
        return owner.invoke().viewModelStore
    }
}
