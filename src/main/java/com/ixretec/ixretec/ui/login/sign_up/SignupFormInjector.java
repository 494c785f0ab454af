/*
 * Contract a component implements to inject a SignupFormFragment instance.
 */
package com.ixretec.ixretec.ui.login.sign_up;

public interface SignupFormInjector {
  void injectFragment(SignupFormFragment paramSignupFormFragment);
}
