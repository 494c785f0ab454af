/*
 * Returns the fully qualified name of the confirm-booking view model class as a constant string.
 */
package com.ixretec.ixretec.ui.booking.dialog;

public final class ConfirmBookingViewModelClassName {
    public static String getClassName() {
        return "com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingViewModel";
    }
}
