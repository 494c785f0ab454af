/*
 * Static setters that hand a CompanyProfileFragment its injected ProfileNavigator and
 * FirebaseAnalytics, each assigning one field of the given instance. The private constructor keeps
 * the class from being instantiated.
 */
package com.ixretec.ixretec.ui.profile;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class CompanyProfileFragmentMembersInjector {
    private CompanyProfileFragmentMembersInjector() {
    }

    public static void injectProfileActions(com.ixretec.ixretec.ui.profile.CompanyProfileFragment instance, com.ixretec.ixretec.ui.profile.ProfileNavigator navigationController) {
        instance.navigationController = navigationController;
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.profile.CompanyProfileFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
