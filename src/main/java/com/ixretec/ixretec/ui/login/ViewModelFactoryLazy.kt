/*
 * Chooses the view-model factory lazily: the producer's factory when it gives one, else the back
 * stack entry's default factory.
 */
package com.ixretec.ixretec.ui.login

import androidx.lifecycle.ViewModelProvider

import androidx.navigation.NavBackStackEntry

class ViewModelFactoryLazy(private val factoryProducer: (() -> ViewModelProvider.Factory?)?, private val owner: Lazy<NavBackStackEntry>) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = factoryProducer?.invoke() ?: owner.value.defaultViewModelProviderFactory
}
