/*
 * Static setters that write the injected NavController and FirebaseAnalytics into a
 * CalendarFragment's lateinit fields. Each call stores the value it is given, with no checks.
 */
package app.events;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;

public final class CalendarFragmentMembersInjector {
  public static void injectLinkHandler(CalendarFragment instance, NavController linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void injectFirebaseAnalytics(CalendarFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
