package com.ixretec.ixretec.ui.alarm.recipients

import androidx.lifecycle.ViewModelProvider
import viewmodels.ViewModelOwners

/** Uses the given factory producer if present, otherwise the owner's default factory. */
class ViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory?)?,
    private val owner: Lazy<*>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val factory = factoryProducer?.invoke()
        return factory ?: ViewModelOwners.ownerOf(owner).defaultViewModelProviderFactory
    }
}
