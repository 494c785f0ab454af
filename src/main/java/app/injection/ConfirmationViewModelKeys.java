/*
 * Provides the confirmation view model's class name as an injectable String key.
 */
package app.injection;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ConfirmationViewModelKeys implements Factory<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  public static String viewModelKey() {
    // Throws NullPointerException if the name source returns null.
    return Preconditions.checkNotNullFromProvides(ConfirmationViewModelNames.viewModelClassName());
  }
}
