/*
 * Gives ServiceActivity its Hilt wiring: a component manager made on first use, injection of the
 * activity's fields when its context becomes available (during super.onCreate, so before the rest
 * of ServiceActivity.onCreate runs), and a view model factory backed by Hilt.
 */
package com.ixretec.ixretec.ui.services

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt base of [ServiceActivity]: its members and view models come from the app's component. */
abstract class ServiceActivityBase : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // The cast requires the subclass to be ServiceActivity.
        addOnContextAvailableListener {
            (generatedComponent() as ServiceActivityInjector).injectServiceActivity(this as ServiceActivity)
        }
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt view models get their dependencies, and other view models
     * fall back to it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}
