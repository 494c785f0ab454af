/*
 * Hilt base of NotificationActivity. The constructor registers a context-available listener that
 * runs inject, which takes the NotificationActivityInjector from the activity component and hands
 * it this activity as a NotificationActivity. The component manager is built lazily, once, under a
 * lock, through createComponentManager, which subclasses may override to supply another manager.
 * The injected flag lets only the first inject call through, and the default view model factory is
 * Hilt's activity factory wrapped around the one from AppCompatActivity.
 */
package com.ixretec.ixretec.ui.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltNotificationActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first null check sees a manager built on another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltNotificationActivity() {

        registerInjectCallback();
    }

    private void registerInjectCallback() {

        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NotificationActivityInjector) generatedComponent()).injectNotificationActivity(((NotificationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
