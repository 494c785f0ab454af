/*
 * Sets up dependency injection for the discounts fragment. A component manager is created lazily.
 * The fragment's context and layout inflater are wrapped so that views created from them can reach
 * the component. The subclass is injected on attach. Both onAttach overloads wrap the context
 * first and then inject, and the injected flag limits injection to the first call. View models
 * come from a factory that routes through the component.
 */
package com.ixretec.ixretec.ui.discounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class DiscountsFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * volatile so that a manager written inside the lock is seen fully by threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    /**
     * Created from the host's context on first need and then reused.
     */
    private ContextWrapper componentContext;

    private boolean injected = false;

    DiscountsFragmentHiltBase() {}

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    /** Override to change how the component is created. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while neither a host context nor a wrapper exists. Once wrapped, the
        // wrapper is returned even if the host context is null.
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

    /** Injects this fragment once. */
    protected void inject() {
        // The flag is set before the injector call, so a repeated attach or nested call does not
        // inject a second time.
        if (!injected) {
            injected = true;
            ((DiscountsFragmentInjector) generatedComponent())
                    .injectDiscountsFragment((DiscountsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so that views inflated for this fragment can find its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    DiscountsFragmentHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrappedActivity = componentContext;

        // A fragment that was already wrapped must be reattached to the same activity, or this
        // check throws.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        inject();
    }
}
