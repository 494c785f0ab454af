/*
 * Supplies a ViewModel factory by calling ownerProducer on each invocation. It uses the owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise the
 * fragment's own default factory.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val ownerProducerResult = ownerProducer()
        return (ownerProducerResult as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
