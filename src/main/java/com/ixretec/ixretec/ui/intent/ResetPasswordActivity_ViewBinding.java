/*
 * Binds ResetPasswordActivity's two password input layouts and its reset button from a view, and
 * routes debounced button clicks to onSubmit. unbind releases the fields and the click listener
 * and may run only once.
 */
package com.ixretec.ixretec.ui.intent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity activity;

  private View submitButton;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextInputLayout, so
    // a layout mismatch fails at bind time.
    activity.inputPassword = Utils.findRequiredViewAsType(view, R.id.input_password, "field 'inputPassword'", TextInputLayout.class);
    activity.inputConfirmPassword = Utils.findRequiredViewAsType(view, R.id.input_confirm_password, "field 'inputConfirmPassword'", TextInputLayout.class);
    this.submitButton = Utils.findRequiredView(view, R.id.reset_button, "method 'onSubmit'");
    // The debouncing listener drops taps that follow too quickly, so a double tap calls onSubmit
    // once.
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    // Clearing activity marks the bindings as released, and the null check above turns a second
    // unbind into an IllegalStateException.
    this.activity = null;

    activity.inputPassword = null;
    activity.inputConfirmPassword = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
