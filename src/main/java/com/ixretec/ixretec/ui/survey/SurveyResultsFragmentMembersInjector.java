package com.ixretec.ixretec.ui.survey;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class SurveyResultsFragmentMembersInjector {
    private SurveyResultsFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.survey.SurveyResultsFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
