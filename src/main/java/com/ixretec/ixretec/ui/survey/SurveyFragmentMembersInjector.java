package com.ixretec.ixretec.ui.survey;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class SurveyFragmentMembersInjector {
    private SurveyFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.survey.SurveyFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectLinkHandler(com.ixretec.ixretec.ui.survey.SurveyFragment instance, navigation.NavController nav) {
        instance.nav = nav;
    }
}
