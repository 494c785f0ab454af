/*
 * Hooks the messages activity into Hilt. A context-available listener registered in the
 * constructor calls inject, which gets the MessageActivityInjector from the activity component and
 * hands it this activity cast to MessageActivity. The component manager is created once under a
 * lock, and the injected flag turns any later inject call into a no-op. View models from the
 * default factory come from Hilt's activity factory, and setupViews binds views with ButterKnife.
 */
package com.ixretec.ixretec.ui.messages;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixretec.ixretec.activity.IxretecBaseActivity;

import butterknife.ButterKnife;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMessageActivity extends IxretecBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first null check in componentManager sees a manager fully built
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  BaseMessageActivity() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Lazily creates the component manager, once
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  // Injects the activity's members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageActivityInjector) generatedComponent()).injectMessageActivity(((MessageActivity) UnsafeCasts.unsafeCast(this)));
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

  // Binds the views of the content view set last
  protected void setupViews() {
    ButterKnife.bind(this);
  }
}
