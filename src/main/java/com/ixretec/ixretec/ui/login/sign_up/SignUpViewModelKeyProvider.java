/*
 * Provides the SignUpViewModel class name as a string key. get() and the static method return the
 * same value, checked for non-null through Dagger's Preconditions.
 */
package com.ixretec.ixretec.ui.login.sign_up;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SignUpViewModelClassName.getViewModelClassName());
  }
}
