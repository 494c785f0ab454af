package com.ixretec.ixretec.ui.booking;

public final class BookingViewModelHiltKey implements nf.a_2 {
  public static String getClassName() {
    return mf.b_2.d(BookingViewModelName.getClassName());
  }
}
