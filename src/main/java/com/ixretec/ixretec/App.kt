package com.ixretec.ixretec

import android.app.Application
import app.navigation.directions.AppComponent
import app.navigation.directions.ComponentBase
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application: builds the app's component and hands it to Hilt's runtime, which the activities, fragments,
 * services and view models are injected from.
 */
class App : Application(), GeneratedComponentManagerHolder {
    private var injected = false

    private val componentManager = ApplicationComponentManager {
        AppComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as ComponentBase).injectApp(this)
        }
        super.onCreate()
    }
}
