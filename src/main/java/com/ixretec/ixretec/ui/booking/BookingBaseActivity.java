/*
 * Gives the booking activity its Hilt dependency injection. The constructor registers a listener
 * that injects the concrete BookingActivity once, as soon as the activity's context becomes
 * available, through the BookingActivityInjector view of a lazily built component. The same
 * component backs generatedComponent and the default view model factory.
 */
package com.ixretec.ixretec.ui.booking;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

@SuppressWarnings("ClassCanBeStatic")
public abstract class BookingBaseActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile for the double-checked locking in componentManager, so another thread never sees a
   * half-built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  BookingBaseActivity() {
    // Registering in the constructor makes injection run as soon as a context exists, with the
    // injected flag stopping any repeat.
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BookingBaseActivity.this.inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BookingActivityInjector) generatedComponent()).injectActivity((BookingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
