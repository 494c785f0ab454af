/*
 * Static helpers that set a BookingActivity's analytics and notificationHandler fields from
 * outside the class, one field per call, with no null check.
 */
package com.ixretec.ixretec.ui.booking;

import com.ixretec.ixretec.notifications.NotificationHandler;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class BookingActivityMembersInjector {
  public static void injectAnalytics(BookingActivity instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationManager(BookingActivity instance,
      NotificationHandler notificationManager) {
    instance.notificationHandler = notificationManager;
  }
}
