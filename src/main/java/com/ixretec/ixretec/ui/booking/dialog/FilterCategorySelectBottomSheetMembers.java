/*
 * Static helper that assigns the given FirebaseAnalytics instance to the filter category sheet's
 * analytics field, so an injector can set it from outside.
 */
package com.ixretec.ixretec.ui.booking.dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FilterCategorySelectBottomSheetMembers {
    public static void injectFirebaseAnalytics(FilterCategorySelectBottomSheet filterCategorySelectBottomSheet, FirebaseAnalytics firebaseAnalytics) {
        filterCategorySelectBottomSheet.analytics = firebaseAnalytics;
    }
}
