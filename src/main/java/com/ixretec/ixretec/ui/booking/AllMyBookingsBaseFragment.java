/*
 * Gives the booking list fragment its Hilt dependency injection. When the fragment attaches, it
 * wraps the host context in a fragment component context and then injects the concrete
 * AllMyBookingsFragment once, through the AllMyBookingsFragmentInjector view of the component. The
 * component manager is built lazily with double-checked locking and backs generatedComponent.
 * getContext and onGetLayoutInflater hand out contexts wrapped around this fragment, so inflated
 * views and view models resolve through the fragment's component.
 */
package com.ixretec.ixretec.ui.booking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.common.BaseAccountFragment;

@SuppressWarnings("ClassCanBeStatic")
public abstract class AllMyBookingsBaseFragment<V extends androidx.viewbinding.ViewBinding>
    extends BaseAccountFragment<V> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked locking in componentManager never lets another thread see a
   * half-built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  /**
   * Guards inject so that a second onAttach call does not inject the fields again.
   */
  private boolean injected = false;

  AllMyBookingsBaseFragment(int layout) {
    super(layout);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    // Returns null only while there is no host context and no wrapper yet. Once the wrapper
    // exists, it keeps being returned even after super.getContext() goes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AllMyBookingsFragmentInjector) generatedComponent()).injectAllMyBookingsFragment((AllMyBookingsFragment) UnsafeCasts.unsafeCast(this));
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper kept from an earlier attach must belong to the same activity; otherwise the check
    // fails with this message instead of reusing a stale context.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
