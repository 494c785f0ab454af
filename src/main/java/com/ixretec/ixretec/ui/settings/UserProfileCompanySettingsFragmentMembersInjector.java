package com.ixretec.ixretec.ui.settings;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class UserProfileCompanySettingsFragmentMembersInjector {
    private UserProfileCompanySettingsFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.settings.UserProfileCompanySettingsFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
