/*
 * Supplies the CreateSubmissionViewModel class name as a key, both statically and through
 * Provider.get. checkNotNullFromProvides throws if that name were ever null.
 */
package com.ixretec.ixretec.ui.forms.create;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSubmissionViewModelKeyProvider implements Provider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CreateSubmissionViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
