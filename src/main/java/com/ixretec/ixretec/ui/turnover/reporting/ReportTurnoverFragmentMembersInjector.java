package com.ixretec.ixretec.ui.turnover.reporting;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class ReportTurnoverFragmentMembersInjector {
    private ReportTurnoverFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.turnover.reporting.ReportTurnoverFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
