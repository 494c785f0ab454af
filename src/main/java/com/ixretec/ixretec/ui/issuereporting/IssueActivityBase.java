/*
 * Base activity that, from its constructor, registers a listener which injects members through
 * IssueActivityComponent as soon as a context is available. The injected flag keeps injection to
 * the first call, even when inject is reached again.
 */
package com.ixretec.ixretec.ui.issuereporting;

import android.content.Context;

import com.ixretec.ixretec.ui.messages.MessageActivity;

public abstract class IssueActivityBase extends MessageActivity {
  private boolean injected = false;

  IssueActivityBase() {
    setupInjection();
  }

  private void setupInjection() {
    // Inject as soon as a context is available
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!injected) {
      // Injection requires this instance to hold a generated component and to be an IssueActivity,
      // the type IssueActivityComponent injects.
      injected = true;
      ((IssueActivityComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((IssueActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
