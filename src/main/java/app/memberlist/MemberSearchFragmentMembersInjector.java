package app.memberlist;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class MemberSearchFragmentMembersInjector {
    private MemberSearchFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(app.memberlist.BaseListFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
