/*
 * Static helper that stores the given FirebaseAnalytics instance in the sheet's analytics field,
 * so an injector can fill that field from outside the class.
 */
package com.ixretec.ixretec.ui.booking.dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class CheckAvailabilityBottomSheetMembers {
    public static void injectFirebaseAnalytics(CheckAvailabilityBottomSheet checkAvailabilityBottomSheet, FirebaseAnalytics firebaseAnalytics) {
        checkAvailabilityBottomSheet.analytics = firebaseAnalytics;
    }
}
