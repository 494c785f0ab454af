/*
 * Static setter that writes an analytics instance into a TurnoverHistoryFragment's analytics
 * field.
 */
package com.ixretec.ixretec.ui.turnover;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TurnoverHistoryFragmentInjections {
  public static void setAnalytics(TurnoverHistoryFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }
}
