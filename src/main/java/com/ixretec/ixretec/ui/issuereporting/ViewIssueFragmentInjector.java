/*
 * Static setters that place a FirebaseAnalytics instance, a FileDownloader and a NavController
 * into a FullIssueFragment's fields. Each assigns one field directly with no checks, so the values
 * stay whatever the caller passes.
 */
package com.ixretec.ixretec.ui.issuereporting;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;
import files.FileDownloader;

public final class ViewIssueFragmentInjector {
  public static void injectAnalytics(FullIssueFragment target, FirebaseAnalytics analytics) {
    target.analytics = analytics;
  }

  public static void injectFactory(FullIssueFragment target, FileDownloader fileDownloader) {
    target.fileDownloader = fileDownloader;
  }

  public static void injectHelper(FullIssueFragment target, NavController navigationController) {
    target.navigationController = navigationController;
  }
}
