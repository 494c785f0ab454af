package com.ixretec.ixretec.ui.survey;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import a.b_2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jf.a_2;
import lf.c_2;
import lf.e_2;

public abstract class SurveyActivityBase extends AppCompatActivity implements c_2 {
  // Generated component manager
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Whether members have already been injected
  private boolean injected = false;

  SurveyActivityBase() {
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    this.addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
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
    if (!injected) {
      injected = true;
      ((SurveyActivityInjector) this.generatedComponent()).injectActivity((SurveyActivity) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
