package com.ixretec.ixretec.ui.message_write;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class MessageWriteFormMembersInjector {
    private MessageWriteFormMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.message_write.MessageWriteFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
