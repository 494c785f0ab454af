package com.ixretec.ixretec.ui.booking.form;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class CreateBookingFragmentMembersInjector {
    private CreateBookingFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.booking.form.CreateBookingFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
