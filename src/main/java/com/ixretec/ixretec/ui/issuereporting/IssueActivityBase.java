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
    s(new a.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueActivityComponent) ((lf.c_2) lf.e_2.a(this)).generatedComponent()).inject(((IssueActivity) lf.e_2.a(this)));
    }
  }
}
