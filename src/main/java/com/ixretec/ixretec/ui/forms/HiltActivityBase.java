/*
 * Base activity that injects Dagger Hilt dependencies into RequestFormsActivity. The constructor
 * registers a listener, so inject() runs as soon as the activity has a context. inject() gets its
 * component through a lazily built ActivityComponentManager. View models from the default factory
 * go through Hilt's activity factory.
 */
package com.ixretec.ixretec.ui.forms;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first check in componentManager() sees a manager that another
   * thread has fully built.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener has to be
   * registered here, before the activity receives its context.
   */
  HiltActivityBase() {
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * The injected flag turns repeat calls into no-ops, so fields are injected once per instance.
   * The cast requires this object to be a RequestFormsActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RequestFormsActivityComponent) generatedComponent()).inject(((RequestFormsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
