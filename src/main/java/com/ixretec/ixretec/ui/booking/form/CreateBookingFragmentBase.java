/*
 * Injection base for CreateBookingFragment. It lazily creates one FragmentComponentManager and
 * wraps the fragment's context so lookups go through the fragment's component. On attach it
 * injects the fragment once, through CreateBookingFragmentInjector. getContext and
 * onGetLayoutInflater hand out component-aware wrappers, and view models get Hilt's fragment
 * factory wrapped around the default one. Injected fields are usable only after onAttach.
 */
package com.ixretec.ixretec.ui.booking.form;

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

public abstract class CreateBookingFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;

  /**
   * The volatile cache together with the lock is double-checked locking: it creates one manager
   * even if several threads ask at the same time.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the wrapped component context, which is also used to retrieve the Activity.
   */
  private void initializeComponentContext() {
    // The wrapper is built once and reused. It needs super.getContext() to be non-null, which
    // holds from attach on.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // A second attach to a different activity fails this check instead of keeping a wrapper that
    // points at the old activity.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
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

  /**
   * The flag limits injection to the first call, whichever onAttach overload makes it.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateBookingFragmentInjector) generatedComponent()).injectCreateBookingFragment(
          (CreateBookingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, this returns null like a plain Fragment does.
    if (super.getContext() == null && baseContext == null) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater see a context that can reach the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hilt's factory is tried for view models, and the superclass factory is kept as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  CreateBookingFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
