package com.ixretec.ixretec.ui.issuereporting;

import com.google.firebase.analytics.FirebaseAnalytics;

import k5.h_2;

public final class IssueReportingFragmentInjector {
  public static void injectAnalytics(IssueReportingFragment target, FirebaseAnalytics analytics) {
    target.analytics = analytics;
  }

  public static void injectHelper(IssueReportingFragment target, h_2 navigationController) {
    target.navigationController = navigationController;
  }
}
