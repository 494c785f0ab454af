/*
 * Injection entry point that supplies dependencies to the check availability bottom sheet.
 */
package com.ixretec.ixretec.ui.booking.dialog;

public interface CheckAvailabilityBottomSheetComponent {
    void inject(CheckAvailabilityBottomSheet checkAvailabilityBottomSheet);
}
