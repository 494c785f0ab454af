/*
 * Static setters that fill a MessageWriteFragment2's uploader and analytics fields; each assigns
 * its argument as is, and the private constructor keeps the class from being instantiated.
 */
package com.ixretec.ixretec.ui.message_write;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class MessageAttachmentsFragmentMembersInjector {
    private MessageAttachmentsFragmentMembersInjector() {
    }

    public static void injectIssueUploader(com.ixretec.ixretec.ui.message_write.MessageWriteFragment2 instance, app.upload.IssueUploader uploader) {
        instance.uploader = uploader;
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.message_write.MessageWriteFragment2 instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
