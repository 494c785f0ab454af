/*
 * Assigns the given FirebaseAnalytics instance to the analytics field of a SignupFormFragment.
 */
package com.ixretec.ixretec.ui.login.sign_up;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SignupFormAnalyticsInjector {
  public static void injectAnalytics(SignupFormFragment instance, FirebaseAnalytics field) {
    instance.analytics = field;
  }
}
