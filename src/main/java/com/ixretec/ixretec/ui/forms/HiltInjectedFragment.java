/*
 * Base fragment that hooks into Hilt: on attach it wraps the host context with its fragment
 * component and then injects itself once. The component manager is created lazily under a lock.
 * getContext, the layout inflater and the default ViewModel factory all route through that
 * component, so views and ViewModels created for this fragment see its bindings. Both onAttach
 * overloads run the same wrap-then-inject sequence, and the injected flag turns the second
 * injection into a no-op.
 */
package com.ixretec.ixretec.ui.forms;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment extends BaseSubmissionsFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final Object componentLock = new Object();

    /**
     * Wrapper around the host context, built on first need and kept for later getContext calls.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so the unlocked null check in componentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManagerHolder;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read keeps the common path free of locking, and the
        // second check under componentLock ensures one instance creates only one manager.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach, when neither a host context nor a wrapper exists; otherwise
        // it builds the wrapper on demand and returns it instead of the raw host context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so ViewModels requested through
        // the default factory can be built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the call so that a repeat call from the other onAttach overload skips
            // injection. The component is cast to AllManageSubmissionsFragmentComponent, and this
            // fragment is passed as an AllManageSubmissionsFragment.
            injected = true;
            ((AllManageSubmissionsFragmentComponent) generatedComponent()).inject((AllManageSubmissionsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings({"deprecation", "unused"})
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity from the one its wrapper was built on
        // fails this check with the message below; a first attach has no wrapper yet and passes.
        ContextWrapper wrappedActivity = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should "
                        + "not be retained.");
        initializeComponentContext();
        inject();
    }
}
