/*
 * Supplies the activity's ViewModelStore as a function value, looked up again on each invoke.
 */
package com.ixretec.ixretec.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
