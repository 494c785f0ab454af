package com.ixretec.ixretec.ui.survey;

public final class SurveyResultsViewModelKeyProvider implements nf.a_2 {
  /**
   * Returns the map key for {@link com.ixretec.ixretec.ui.survey.SurveyResultsViewModel}.
   */
  public static String getKey() {
    return mf.b_2.d(SurveyResultsViewModelClassName.getClassName());
  }
}
