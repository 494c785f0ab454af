package com.ixretec.ixretec.ui.login;

public final class LoginViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.login.LoginViewModel";
  }
}
