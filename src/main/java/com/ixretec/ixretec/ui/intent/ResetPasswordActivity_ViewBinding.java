package com.ixretec.ixretec.ui.intent;

import android.view.View;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity activity;

  private View submitButton;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity activity, View view) {
    this.activity = activity;

    activity.inputPassword = butterknife.internal.Utils.c(view, R.id.input_password, "field 'inputPassword'", TextInputLayout.class);
    activity.inputConfirmPassword = butterknife.internal.Utils.c(view, R.id.input_confirm_password, "field 'inputConfirmPassword'", TextInputLayout.class);
    this.submitButton = butterknife.internal.Utils.b(view, R.id.reset_button, "method 'onSubmit'");
    submitButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void b(View clicked) {
        activity.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.inputPassword = null;
    activity.inputConfirmPassword = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
