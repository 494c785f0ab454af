/*
 * Static setters that store the given NavController and FirebaseAnalytics in the
 * NotificationListFragment's lateinit fields, one field per method.
 */
package com.ixretec.ixretec.ui.notifications;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;

public final class NotificationListFragmentMembersInjector {
  public static void injectLinkHandler(NotificationListFragment instance, NavController linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void injectFirebaseAnalytics(NotificationListFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
