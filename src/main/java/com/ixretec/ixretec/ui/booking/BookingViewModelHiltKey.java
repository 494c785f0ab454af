/*
 * Supplies the booking view model's class name through the Provider interface, failing with an
 * exception if that name is null.
 */
package com.ixretec.ixretec.ui.booking;

public final class BookingViewModelHiltKey implements javax.inject.Provider<String> {
  public static String getClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BookingViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
