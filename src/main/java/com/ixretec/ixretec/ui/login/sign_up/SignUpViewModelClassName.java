/*
 * Returns the fully qualified SignUpViewModel class name as a fixed string.
 */
package com.ixretec.ixretec.ui.login.sign_up;

public final class SignUpViewModelClassName {
  public static String getViewModelClassName() {
    return "com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel";
  }
}
