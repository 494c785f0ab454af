package com.ixretec.ixretec.ui.issues;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class IssuesFragmentMembersInjector {
    private IssuesFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.issues.IssuesFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectLinkHandler(com.ixretec.ixretec.ui.issues.IssuesFragment instance, navigation.NavigationController navigator) {
        instance.navigator = navigator;
    }
}
