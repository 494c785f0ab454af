/*
 * Static setters that hand a MessageFragment its injected members. Each one assigns one field of
 * the given instance without checks, and the private constructor keeps the class from being
 * instantiated.
 */
package com.ixretec.ixretec.ui.messages;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class MessageFragmentMembersInjector {
    private MessageFragmentMembersInjector() {
    }

    public static void injectMediaUploader(com.ixretec.ixretec.ui.messages.MessageFragment instance, files.FileDownloader fileDownloader) {
        instance.fileDownloader = fileDownloader;
    }

    public static void injectLinkHandler(com.ixretec.ixretec.ui.messages.MessageFragment instance, navigation.NavController navigationController) {
        instance.navigationController = navigationController;
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.messages.MessageFragment instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
