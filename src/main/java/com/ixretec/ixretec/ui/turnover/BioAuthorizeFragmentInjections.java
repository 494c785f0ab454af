/*
 * Static setters that write an analytics instance and an AppExecutors value into a
 * BioAuthorizeFragment's analytics and authorizer fields, one field per call.
 */
package com.ixretec.ixretec.ui.turnover;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.navigation.directions.AppExecutors;

public final class BioAuthorizeFragmentInjections {
  public static void setAnalytics(BioAuthorizeFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }

  public static void setAuthorizer(BioAuthorizeFragment instance, AppExecutors authorizer) {
    instance.authorizer= authorizer;
  }
}
