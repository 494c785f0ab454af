/*
 * Hilt base of CompanyActivity. A context-available listener added in the constructor runs inject,
 * which takes the CompanyActivityInjector from the lazily created activity component and hands it
 * this activity as a CompanyActivity. The component manager is built once under a lock, and the
 * injected flag lets only the first inject call through. setupActionBar shows the up button only
 * when isHomeEnabled returns true, which subclasses decide by overriding it.
 */
package com.ixretec.ixretec.ui.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.ixretec.ixretec.activity.IxretecBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of {@link CompanyActivity}; its action bar shows the up button where the activity enables it. */
public abstract class CompanyActivityBase extends IxretecBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first null check sees a manager fully built by another thread.
     */
    private volatile ActivityComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    CompanyActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((CompanyActivityInjector) generatedComponent())
                    .injectCompanyActivity((CompanyActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    protected boolean isHomeEnabled() {
        return false;
    }

    /**
     * Must run after the action bar exists, for example after setSupportActionBar; before that
     * getSupportActionBar may return null and nothing is set.
     */
    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isHomeEnabled());
        }
    }
}
