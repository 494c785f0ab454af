/*
 * Sets the authManager field of an AuthBaseActivity to the given AuthManager.
 */
package com.ixretec.ixretec.ui.login.sign_up;

import auth.AuthManager;

public final class SignUpFieldInjector {
  public static void injectField(AuthBaseActivity instance, AuthManager field) {
    instance.authManager = field;
  }
}
