/*
 * Base fragment that injects Dagger Hilt dependencies into ViewRequestSubmissionFragment. On
 * attach it wraps the host context in a fragment-scoped ContextWrapper and injects fields once.
 * After that, getContext() and the layout inflater hand out the wrapper, so lookups and inflated
 * views resolve through the fragment's component. The component manager is built lazily under a
 * lock and then shared by every caller. View models come from Hilt's fragment factory, layered
 * over the default factory.
 */
package com.ixretec.ixretec.ui.forms;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltViewRequestSubmissionFragmentBase<V extends androidx.viewbinding.ViewBinding> extends app.ui.common.BaseAccountFragment<V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and never cleared, so it outlives detachment and stays tied to the
   * first activity the fragment saw.
   */
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltViewRequestSubmissionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Idempotent: only the first call wraps super.getContext(), and later calls keep the existing
   * wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
   * Creates the component manager. This method can be overridden to change the behavior of the
   * component manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null only before the first attach. Once the wrapper exists it is returned even if the
   * fragment's own context is gone.
   */
  @Override
  public Context getContext() {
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

  /**
   * Guarded by the injected flag, so the two onAttach overloads and any later re-attach inject
   * fields only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ViewRequestSubmissionFragmentComponent) generatedComponent()).inject(((ViewRequestSubmissionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Wrapping the inflater's context lets views inflated for this fragment reach the fragment's
   * component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If the fragment is re-attached to a different activity while still holding the old wrapper,
    // this fails with the given message instead of handing out the old activity's context.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
