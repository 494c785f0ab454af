package com.ixretec.ixretec.ui.survey;

public final class SurveySubmitViewModelKeyProvider implements nf.a_2 {
  /**
   * Returns the map key for {@link com.ixretec.ixretec.ui.survey.SurveySubmitViewModel}.
   */
  public static String getKey() {
    return mf.b_2.d(SurveySubmitViewModelClassName.getClassName());
  }
}
