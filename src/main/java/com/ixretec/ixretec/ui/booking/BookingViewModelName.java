/*
 * Holds the booking view model's fully qualified class name as a fixed string.
 */
package com.ixretec.ixretec.ui.booking;

public final class BookingViewModelName {
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.booking.BookingViewModel";
  }

  public BookingViewModelName() {
  }
}
