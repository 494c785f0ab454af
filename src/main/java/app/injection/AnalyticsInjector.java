/*
 * Copies the given FirebaseAnalytics instance into the fragment's analytics field.
 */
package app.injection;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsInjector {
  public static void setAnalytics(SignUpConfirmationFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
