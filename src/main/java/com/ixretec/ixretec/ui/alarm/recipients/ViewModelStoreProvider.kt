package com.ixretec.ixretec.ui.alarm.recipients

import androidx.lifecycle.ViewModelStore
import viewmodels.ViewModelOwners

/** Supplies the view model store of the lazily resolved owner. */
class ViewModelStoreProvider(private val owner: Lazy<*>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ViewModelOwners.ownerOf(owner).viewModelStore
    }
}
