/*
 * Static setters that write a survey store and an analytics instance straight into a
 * SurveyResultsFragment's store and analytics fields, one field per call.
 */
package com.ixretec.ixretec.ui.survey;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dao.BaseSurveyDao;

public final class SurveyResultsFragmentInjections {
  public static void setSurveyStore(SurveyResultsFragment instance, BaseSurveyDao surveyStore) {
    instance.store= surveyStore;
  }

  public static void setAnalytics(SurveyResultsFragment instance, FirebaseAnalytics analytics) {
    instance.analytics= analytics;
  }
}
