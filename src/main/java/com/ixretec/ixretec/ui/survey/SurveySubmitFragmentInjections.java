package com.ixretec.ixretec.ui.survey;

import com.google.firebase.analytics.FirebaseAnalytics;

import data.SurveyDataSource;

public final class SurveySubmitFragmentInjections {
  public static void setDataSource(SurveyFragment instance, SurveyDataSource dataSource) {
    instance.nav= dataSource;
  }

  public static void setAnalytics(SurveyFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }
}
