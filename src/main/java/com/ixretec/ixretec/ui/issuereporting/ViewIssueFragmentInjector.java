package com.ixretec.ixretec.ui.issuereporting;

import com.google.firebase.analytics.FirebaseAnalytics;

import k5.h_2;
import u5.b_2;

public final class ViewIssueFragmentInjector {
  public static void injectAnalytics(FullIssueFragment target, FirebaseAnalytics analytics) {
    target.analytics = analytics;
  }

  public static void injectFactory(FullIssueFragment target, b_2 fileDownloader) {
    target.fileDownloader = fileDownloader;
  }

  public static void injectHelper(FullIssueFragment target, h_2 navigationController) {
    target.navigationController = navigationController;
  }
}
