package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory por defecto del owner, o la del Fragment si el owner no tiene una.
 */
class OwnerViewModelFactory(
    private val owner: Function0<ViewModelStoreOwner>,
    private val host: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val o = owner.invoke()
        val d = o as? HasDefaultViewModelProviderFactory
        return d?.defaultViewModelProviderFactory ?: host.defaultViewModelProviderFactory
    }
}
