package com.ixretec.ixretec.ui.discounts;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class SortByBottomSheetMembersInjector {
    private SortByBottomSheetMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.discounts.SortByBottomSheet instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
