/*
 * Base fragment that wires Hilt dependency injection into the alarm recipients screen. On attach
 * it wraps the host context in a component-aware wrapper and then injects the fragment once,
 * through the component that componentManager creates lazily and caches. The same wrapped context
 * is what getContext and the layout inflater expose. ViewModels are created through Hilt's default
 * factory.
 */
package com.ixretec.ixretec.ui.alarm.recipients;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AlarmRecipientsFragmentBase extends Fragment implements GeneratedComponentManagerHolder{

  /**
   * Volatile so that the unsynchronized first read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Makes sure the fragment is injected only once when both onAttach overloads call inject.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  AlarmRecipientsFragmentBase() {
    super();
  }

  AlarmRecipientsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      // Double-checked locking: the lock plus the second null check make sure that only one
      // manager is ever created.
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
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
    // Returns null only while there is no host context and no wrapper yet. Once a wrapper exists,
    // it is returned from then on.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AlarmRecipientsFragmentInjector) generatedComponent()).injectAlarmRecipientsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is built once and kept, so attaching to a different activity later would keep a
    // stale context. This check fails fast in that case.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context as well, so views inflated for this fragment can reach the same
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
