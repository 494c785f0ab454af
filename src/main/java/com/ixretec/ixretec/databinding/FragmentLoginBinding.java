/*
 * Gives typed access to the nine child views of the login screen under a FrameLayout root. bind
 * looks them up one after another and builds the binding only when all nine are present. The first
 * one not found ends the search and is named in a NullPointerException. getRoot returns the
 * FrameLayout given to bind, so the screen's whole view tree hangs off the returned binding.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView demoExplain;

  /**
   * emailInput and passwordInput are TextInputLayout wrappers, not the text fields themselves; the
   * typed text is read through each layout's inner EditText.
   */
  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signUpTxt;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView demoExplain, @NonNull TextInputLayout emailInput,
      @NonNull Button loginButton, @NonNull ConstraintLayout loginForm,
      @NonNull TextInputLayout passwordInput, @NonNull TextView passwordText,
      @NonNull ProgressBar progressBar, @NonNull TextView signUpTxt) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.demoExplain = demoExplain;
    this.emailInput = emailInput;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.passwordInput = passwordInput;
    this.passwordText = passwordText;
    this.progressBar = progressBar;
    this.signUpTxt = signUpTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which error is reported. If both email_input and password_input are
   * absent, the exception names email_input, because it is searched first and the block is left at
   * the first failure.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.demoExplain;
      TextView demoExplain = ViewBindings.findChildViewById(rootView, id);
      if (demoExplain == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      ConstraintLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The layout id password_txt maps to the field passwordText, which is separate from
      // passwordInput, the field for password_input.
      id = R.id.password_txt;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_up_txt;
      TextView signUpTxt = ViewBindings.findChildViewById(rootView, id);
      if (signUpTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new FragmentLoginBinding((FrameLayout) rootView, backgroundImage, demoExplain,
          emailInput, loginButton, loginForm, passwordInput, passwordText, progressBar, signUpTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
