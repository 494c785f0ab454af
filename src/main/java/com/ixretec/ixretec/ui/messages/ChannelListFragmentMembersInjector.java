package com.ixretec.ixretec.ui.messages;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class ChannelListFragmentMembersInjector {
    private ChannelListFragmentMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.messages.ChannelListFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
