/*
 * Wires Hilt dependency injection into the pick-company list fragment, which builds on
 * BaseListFragment with a SignUpViewModel and its view binding. A lazily created
 * FragmentComponentManager supplies the component. inject() casts that component to
 * PickCompanyInjector and injects the concrete PickCompanyFragment once. Both onAttach overloads
 * wrap the host context before injecting, and getContext and onGetLayoutInflater hand out wrapped
 * contexts so lookups and inflated views reach the fragment's component. Hilt's default ViewModel
 * factory is layered over the superclass factory.
 */
package com.ixretec.ixretec.ui.login.pick_company;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.binding.PickCompanyFragmentBinding;
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.memberlist.BaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PickCompanyBaseFragment extends BaseListFragment<SignUpViewModel, PickCompanyFragmentBinding> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context; null until the first attach, then kept for the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;

    /**
     * volatile so a thread taking the unlocked first check in componentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps the fields from being injected again when onAttach runs more than once.
     */
    private boolean injected = false;

    PickCompanyBaseFragment(int paramInt) {
        super(paramInt);
    }

    private void initializeComponentContext() {
        // Only the first call wraps, so onAttach(Activity) can compare a later activity against
        // the one this wrapper was built for.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two racing threads from both creating one.
        if (this.cachedComponentManager == null)
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null)
                    this.cachedComponentManager = createComponentManager();
            }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // Before any attach both are null and null is returned, as for a detached fragment;
        // otherwise the wrapper is built on demand.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so a nested call to inject returns
            // without injecting twice.
            this.injected = true;
            ((PickCompanyInjector)generatedComponent()).injectFragment((PickCompanyFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so this fails fast instead.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        initializeComponentContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Wrapping the inflater's context lets views inflated by this fragment resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
