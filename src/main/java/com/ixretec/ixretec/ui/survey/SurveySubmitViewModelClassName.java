/*
 * Supplies the fully qualified SurveySubmitViewModel class name as a constant string.
 */
package com.ixretec.ixretec.ui.survey;

public final class SurveySubmitViewModelClassName {
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.survey.SurveySubmitViewModel";
  }
}
