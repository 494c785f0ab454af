package com.ixretec.ixretec.ui.booking;

public final class SingleBookingViewModelHiltKey implements nf.a_2 {
  public static String getClassName() {
    return mf.b_2.d(SingleBookingViewModelName.getClassName());
  }
}
