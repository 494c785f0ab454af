/*
 * Wires Hilt into the activity. The constructor registers an injection that runs once the activity
 * gets its context, and the component manager is built lazily on first request. The view-model
 * factory is wrapped by Hilt's, and injection treats the instance as a MainActivity through
 * MainActivityInjector.
 */
package com.ixretec.ixretec.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseActivity extends IxretecBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() sees a fully built manager from
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so only classes of this package can extend it.
   */
  BaseActivity() {
    setupInjection();
  }

  private void setupInjection() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires inside ComponentActivity's onCreate, so fields are set before any code that
        // follows super.onCreate runs.
        inject();
      }
    });
  }

  // Lazily creates the component manager, once
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's members only once.
  protected void inject() {
    // The flag keeps a second context callback from injecting again.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
