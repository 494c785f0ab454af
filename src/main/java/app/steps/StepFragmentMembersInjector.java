package app.steps;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class StepFragmentMembersInjector {
    private StepFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(app.message.write.BaseStepFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectFirebaseAnalytics(form.BaseSurveyFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
