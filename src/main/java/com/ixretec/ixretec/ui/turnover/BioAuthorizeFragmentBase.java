/*
 * Base fragment that connects BioAuthorizeFragment to a Hilt fragment component. On attach it
 * wraps the host context, then casts the component to BioAuthorizeFragmentInjector and injects the
 * fragment's members once. The component manager is created lazily under a lock and backs
 * generatedComponent. Both getContext and the layout inflater hand out component-aware wrappers
 * instead of the raw context. View models come from Hilt's fragment factory, layered over the
 * default factory.
 */
package com.ixretec.ixretec.ui.turnover;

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

public abstract class BioAuthorizeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused afterwards; getContext returns it in place of the host
   * context.
   */
  private ContextWrapper contextWrapper;

  // Generated component manager
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Whether members have already been injected
  private boolean injected = false;

  BioAuthorizeFragmentBase() {
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later reads skip the lock once the manager
    // is set, and the second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by other classes to return other
   * component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  // This simply returns the ContextWrapper
  public Context getContext() {
    // Before attach there is neither a host context nor a wrapper, so this returns null just as a
    // detached fragment would.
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
    // The flag keeps injection to a single run even when both onAttach overloads reach this method
    // during one attach.
    if (!injected) {
      injected = true;
      ((BioAuthorizeFragmentInjector) this.generatedComponent()).injectBioAuthorizeFragment((BioAuthorizeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is non-null when the wrapper is built
    // from it.
    initializeComponentContext();
    inject();
  }

  @Override
  // This simply wraps the Context in a ContextWrapper
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a component-aware context rather than the bare activity
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  /**
   * @param contentLayoutId Content layout id for the fragment.
   */
  BioAuthorizeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity than the one the existing wrapper was built for,
    // because the wrapper would otherwise keep pointing at the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
