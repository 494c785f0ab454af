/*
 * Static setters that write a NavController and an analytics instance into a SurveyFragment's nav
 * and analytics fields, one field per call.
 */
package com.ixretec.ixretec.ui.survey;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;

public final class SurveySubmitFragmentInjections {
  public static void setDataSource(SurveyFragment instance, NavController dataSource) {
    instance.nav= dataSource;
  }

  public static void setAnalytics(SurveyFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }
}
