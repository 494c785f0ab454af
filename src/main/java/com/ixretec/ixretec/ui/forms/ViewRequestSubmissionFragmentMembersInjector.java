/*
 * Static setters that the Hilt component calls to fill a ViewRequestSubmissionFragment's analytics
 * and navigationController fields; each assigns its argument as is.
 */
package com.ixretec.ixretec.ui.forms;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class ViewRequestSubmissionFragmentMembersInjector {
    /**
     * Private, so no instance is made; callers use the static methods.
     */
    private ViewRequestSubmissionFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.forms.ViewRequestSubmissionFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectLinkHandler(com.ixretec.ixretec.ui.forms.ViewRequestSubmissionFragment instance, navigation.NavController navigationController) {
        instance.navigationController = navigationController;
    }
}
