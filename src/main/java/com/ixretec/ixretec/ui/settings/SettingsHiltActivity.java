/*
 * Gives SettingsActivity its Hilt wiring on top of IxretecBaseActivity: a component manager built
 * once on first demand, injection when the activity's context becomes available, and a view model
 * factory backed by Hilt. generatedComponent goes through componentManager, so either may be
 * called first.
 */
package com.ixretec.ixretec.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixretec.ixretec.activity.IxretecBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of {@link SettingsActivity}. */
public abstract class SettingsHiltActivity extends IxretecBaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    SettingsHiltActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * check keeps two racing threads from creating two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null)
            synchronized (componentLock) {
                if (cachedComponentManager == null)
                    cachedComponentManager = new ActivityComponentManager(this);
            }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models get their dependencies, and others fall
        // back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag turns repeat calls into no-ops, so a subclass calling inject again doesn't
        // inject twice. The cast requires the activity to be a SettingsActivity.
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                    .injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
