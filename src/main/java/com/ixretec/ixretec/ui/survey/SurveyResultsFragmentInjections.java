package com.ixretec.ixretec.ui.survey;

import com.google.firebase.analytics.FirebaseAnalytics;

import store.SurveyStore;

public final class SurveyResultsFragmentInjections {
  public static void setSurveyStore(SurveyResultsFragment instance, SurveyStore surveyStore) {
    instance.store= surveyStore;
  }

  public static void setAnalytics(SurveyResultsFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }
}
