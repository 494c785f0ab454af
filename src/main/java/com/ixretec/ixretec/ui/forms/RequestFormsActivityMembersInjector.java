/*
 * Sets the notification handler and analytics fields on RequestFormsActivity from values the
 * injection component passes in, with one static method per field. The fields are assigned
 * directly from this class, so they cannot be private.
 */
package com.ixretec.ixretec.ui.forms;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class RequestFormsActivityMembersInjector {
    /**
     * The private constructor means no instance is ever made, and only the static methods are
     * used.
     */
    private RequestFormsActivityMembersInjector() {
    }

    public static void injectNotificationHandler(com.ixretec.ixretec.ui.forms.RequestFormsActivity instance, com.ixretec.ixretec.notifications.NotificationHandler notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.forms.RequestFormsActivity instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
