package com.ixretec.ixretec.ui.turnover;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class TurnoverUpNextFragmentMembersInjector {
    private TurnoverUpNextFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.turnover.TurnoverUpNextFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
