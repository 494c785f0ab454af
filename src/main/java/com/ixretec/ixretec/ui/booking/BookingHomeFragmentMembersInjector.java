package com.ixretec.ixretec.ui.booking;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class BookingHomeFragmentMembersInjector {
    private BookingHomeFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.booking.BookingHomeFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
