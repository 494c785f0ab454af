/*
 * Base fragment that injects dependencies through Hilt. It creates its component manager lazily
 * and wraps the fragment's context so lookups reach the fragment component. Both onAttach
 * overloads build the context wrapper first and then call inject, which uses the injected flag so
 * members are set only once. getContext returns null until a host context exists and the same
 * wrapper after that. The Activity overload also rejects reattachment to a different activity.
 */
package com.ixretec.ixretec.ui.issuereporting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.common.BaseAccountFragment;

public abstract class BaseBindingFragment<V extends androidx.viewbinding.ViewBinding> extends BaseAccountFragment<V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean injected = false;

  BaseBindingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  // Lazily creates the component manager, once
  public final FragmentComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, made under
    // componentLock, stops two threads that both saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply a different manager. It is called at most once, through
   * componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while there is neither a host context nor a wrapper. Once the wrapper
    // exists, it is returned even if super.getContext() is later null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the fragment's members only once.
  protected void inject() {
    // The flag is set before injecting, so reaching inject again from the second onAttach overload
    // does not inject twice. The target is cast to IssueListFragment for IssueFragmentComponent.
    if (!injected) {
      injected = true;
      ((IssueFragmentComponent) generatedComponent()).inject(((IssueListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
    // The inflater is built on a wrapped context so views inflated by this fragment can reach the
    // fragment component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if an earlier wrapper belongs to a different activity than the
    // one now attaching.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
