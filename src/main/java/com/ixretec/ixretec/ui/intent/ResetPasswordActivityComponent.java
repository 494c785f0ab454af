package com.ixretec.ixretec.ui.intent;

// Injects the members of a ResetPasswordActivity.
public interface ResetPasswordActivityComponent {
  void inject(ResetPasswordActivity activity);
}
