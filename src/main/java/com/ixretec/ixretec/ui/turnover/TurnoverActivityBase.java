/*
 * Base activity that injects TurnoverActivity's members from a Hilt activity component. The
 * constructor registers a context-available listener, so injection runs as soon as the activity's
 * context becomes available; the injected flag limits it to one run. The component manager is
 * created lazily under a lock and backs generatedComponent. View models come from Hilt's activity
 * factory, wrapped around the default factory.
 */
package com.ixretec.ixretec.ui.turnover;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TurnoverActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  // Generated component manager
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Whether members have already been injected
  private boolean injected = false;

  TurnoverActivityBase() {
    // Registered in the constructor so the listener is already in place before the activity
    // receives its context.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field, so only one manager is created even if several
    // threads ask for it at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    // Prevents a second injection if the context-available callback fires again.
    if (!injected) {
      injected = true;
      ((TurnoverActivityInjector) this.generatedComponent()).injectTurnoverActivity((TurnoverActivity) UnsafeCasts.unsafeCast(this));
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
