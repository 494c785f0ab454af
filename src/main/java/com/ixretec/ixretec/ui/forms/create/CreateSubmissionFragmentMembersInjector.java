package com.ixretec.ixretec.ui.forms.create;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class CreateSubmissionFragmentMembersInjector {
    private CreateSubmissionFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.forms.create.CreateSubmissionFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
