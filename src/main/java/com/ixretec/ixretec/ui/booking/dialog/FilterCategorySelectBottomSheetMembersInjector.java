package com.ixretec.ixretec.ui.booking.dialog;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class FilterCategorySelectBottomSheetMembersInjector {
    private FilterCategorySelectBottomSheetMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.booking.dialog.FilterCategorySelectBottomSheet instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
