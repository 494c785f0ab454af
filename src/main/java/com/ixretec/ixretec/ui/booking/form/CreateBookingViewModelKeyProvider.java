package com.ixretec.ixretec.ui.booking.form;

public final class CreateBookingViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.booking.form.CreateBookingViewModel";
  }
}
