package com.ixretec.ixretec.ui.login.sign_up;

public final class SignUpViewModelKeyProvider implements javax.inject.Provider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.d(SignUpViewModelClassName.getViewModelClassName());
  }
}
