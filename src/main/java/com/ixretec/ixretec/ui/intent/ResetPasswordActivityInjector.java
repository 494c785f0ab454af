/*
 * Static setters that place a FirebaseAnalytics instance and an AuthManager into a
 * ResetPasswordActivity's fields, writing each field directly.
 */
package com.ixretec.ixretec.ui.intent;

import auth.AuthManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ResetPasswordActivityInjector {
  public static void injectAnalytics(ResetPasswordActivity target,
      FirebaseAnalytics analytics) {
    target.analytics = analytics;
  }

  public static void injectHelper(ResetPasswordActivity target, AuthManager authManager) {
    target.authManager = authManager;
  }
}
