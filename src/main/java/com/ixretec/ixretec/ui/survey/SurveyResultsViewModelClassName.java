/*
 * Supplies the fully qualified SurveyResultsViewModel class name as a constant string.
 */
package com.ixretec.ixretec.ui.survey;

public final class SurveyResultsViewModelClassName {
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.survey.SurveyResultsViewModel";
  }
}
