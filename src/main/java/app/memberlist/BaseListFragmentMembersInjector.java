package app.memberlist;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class BaseListFragmentMembersInjector {
    private BaseListFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(app.memberlist.MemberListFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectFirebaseAnalytics(BaseListFragment<?, ?> instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
