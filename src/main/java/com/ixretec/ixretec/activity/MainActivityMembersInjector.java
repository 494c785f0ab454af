/*
 * Each static method assigns one dependency to one field of the given MainActivity; the fields
 * must be reachable from this package.
 */
package com.ixretec.ixretec.activity;

import auth.AuthManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixretec.ixretec.notifications.NotificationHandler;

import navigation.NavController;

public final class MainActivityMembersInjector {
  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    // The AuthManager lands in the field appState.
    instance.appState = authManager;
  }

  public static void injectNotificationHandler(MainActivity instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectLinkHandler(MainActivity instance, NavController navController) {
    // The NavController lands in navController.
    instance.navController = navController;
  }

  public static void injectFirebaseAnalytics(MainActivity instance, FirebaseAnalytics analytics) {
    instance.mFirebaseAnalytics = analytics;
  }
}
