/*
 * Supplies the RequestSubmissionViewModel class name, both statically and as a javax.inject
 * Provider, and fails if the name is null.
 */
package com.ixretec.ixretec.ui.forms;

public final class RequestSubmissionViewModelKey implements javax.inject.Provider {
  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RequestSubmissionViewModelRef.className());
  }

  @Override
  public String get() {
    return key();
  }
}
