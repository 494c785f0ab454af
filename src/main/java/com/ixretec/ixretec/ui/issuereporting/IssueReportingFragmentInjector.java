/*
 * Static setters that place a FirebaseAnalytics instance and a NavController into an
 * IssueReportingFragment's fields, one setter per field, each assigning directly without checks.
 */
package com.ixretec.ixretec.ui.issuereporting;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;

public final class IssueReportingFragmentInjector {
  public static void injectAnalytics(IssueReportingFragment target, FirebaseAnalytics analytics) {
    target.analytics = analytics;
  }

  public static void injectHelper(IssueReportingFragment target, NavController navigationController) {
    target.navigationController = navigationController;
  }
}
