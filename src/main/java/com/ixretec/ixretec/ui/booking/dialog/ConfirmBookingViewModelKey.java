package com.ixretec.ixretec.ui.booking.dialog;

import mf.b_2;

import nf.a_2;

public final class ConfirmBookingViewModelKey implements a_2 {
    // Key under which the view model class is registered
    public static String getKey() {
        return b_2.d(ConfirmBookingViewModelClassName.getClassName());
    }
}
