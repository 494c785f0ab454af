/*
 * Sets a BookingHomeFragment's analytics field directly, so the injector can hand in the
 * FirebaseAnalytics instance it supplies.
 */
package com.ixretec.ixretec.ui.booking;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BookingHomeFragmentFirebaseInjector {
  public static void injectFirebaseAnalytics(BookingHomeFragment injectedInstance,
      FirebaseAnalytics value) {
    injectedInstance.analytics = value;
  }
}
