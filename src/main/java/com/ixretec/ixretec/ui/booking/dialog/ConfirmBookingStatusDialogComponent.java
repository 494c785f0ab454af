/*
 * Injection entry point that supplies dependencies to the booking status confirmation dialog.
 */
package com.ixretec.ixretec.ui.booking.dialog;

public interface ConfirmBookingStatusDialogComponent {
    void inject(ConfirmBookingStatusDialog confirmBookingStatusDialog);
}
