/*
 * Static setters that write a FirebaseAnalytics instance and a NotificationHandler into a
 * RequestFormsActivity's fields from outside the class. Each call overwrites the field.
 */
package com.ixretec.ixretec.ui.forms;

import com.ixretec.ixretec.notifications.NotificationHandler;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RequestFormsActivityFieldInjector {
  public static void injectAnalytics(RequestFormsActivity activity, FirebaseAnalytics analytics) {
    activity.analytics = analytics;
  }

  public static void injectNotifier(RequestFormsActivity activity, NotificationHandler notificationHandler) {
    activity.notificationHandler = notificationHandler;
  }
}
