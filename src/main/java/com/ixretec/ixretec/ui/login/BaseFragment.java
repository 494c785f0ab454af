/*
 * Gives a login fragment its Hilt component through a context wrapper made on attach, a lazily
 * built component manager, a one-time injection as a LoginFragment and a Hilt view-model factory.
 * getContext and the layout inflater both hand out that component-carrying context.
 */
package com.ixretec.ixretec.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseFragment extends AccountAuthenticatorActivity implements GeneratedComponentManagerHolder {

    /**
     * Set at most once and kept after that.
     */
    private ContextWrapper componentContext;

    /**
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private: only classes in this package can extend it.
     */
    BaseFragment() {
        super();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            // Double-checked: the unlocked read serves most calls, and the check inside the lock
            // lets only one thread create the manager.
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager((Fragment) this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattaching to a different activity than the wrapper was built for throws
        // IllegalStateException; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; once the wrapper exists, it is returned even if the
        // base context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so later attaches skip it; the casts require the fragment to
            // be a LoginFragment.
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that carries its Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
