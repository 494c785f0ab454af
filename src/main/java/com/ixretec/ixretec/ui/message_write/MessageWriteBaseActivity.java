/*
 * Adds Hilt dependency injection to the message-write activity on top of IxretecBaseActivity. The
 * constructor registers a listener that calls inject() once a context becomes available. inject()
 * takes the component from a lazily created ActivityComponentManager, casts it to
 * MessageWriteActivityInjector and injects the concrete MessageWriteActivity once. Hilt's default
 * ViewModel factory is built around the superclass factory.
 */
package com.ixretec.ixretec.ui.message_write;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixretec.ixretec.activity.IxretecBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessageWriteBaseActivity extends IxretecBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so a thread taking the unlocked first check in componentManager sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps the fields from being injected twice if the context listener fires again.
     */
    private boolean injected = false;

    MessageWriteBaseActivity() {
        // Registering in the constructor puts the listener in place before any context is
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking creates at most one manager per activity.
        if (cachedComponentManager == null)
            synchronized (componentLock) {
                if (cachedComponentManager == null)
                    cachedComponentManager = createComponentManager();
            }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before the injection call, so a repeated call returns without injecting.
        if (!injected) {
            injected = true;
            ((MessageWriteActivityInjector) generatedComponent())
                    .injectMessageWriteActivity((MessageWriteActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
