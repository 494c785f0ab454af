/*
 * Injection entry point that supplies dependencies to the filter category select bottom sheet.
 */
package com.ixretec.ixretec.ui.booking.dialog;

public interface FilterCategorySelectBottomSheetComponent {
    void inject(FilterCategorySelectBottomSheet filterCategorySelectBottomSheet);
}
