package com.ixretec.ixretec.ui.booking.dialog;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class CheckAvailabilityBottomSheetMembersInjector {
    private CheckAvailabilityBottomSheetMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.booking.dialog.CheckAvailabilityBottomSheet instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
