/*
 * Static setter that writes an analytics instance into a TurnoverUpNextFragment's analytics field.
 */
package com.ixretec.ixretec.ui.turnover;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TurnoverUpNextFragmentInjections {
  public static void setAnalytics(TurnoverUpNextFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }
}
