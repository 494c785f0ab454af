package com.ixretec.ixretec.ui.login.sign_up;

public final class SignUpViewModelKeyProvider implements nf.a_2 {
  public static String getViewModelKey() {
    return mf.b_2.d(SignUpViewModelClassName.getViewModelClassName());
  }
}
