/*
 * Injection entry point that supplies dependencies to the booking service description bottom
 * sheet.
 */
package com.ixretec.ixretec.ui.booking.dialog;

public interface BookingServiceDescriptionBottomSheetComponent {
    void inject(BookingServiceDescriptionBottomSheet bookingServiceDescriptionBottomSheet);
}
