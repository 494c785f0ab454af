/*
 * Supplies the SurveyResultsViewModel class name as a String key, through both the Provider
 * interface and the static getKey. The name is passed through checkNotNullFromProvides first.
 */
package com.ixretec.ixretec.ui.survey;

public final class SurveyResultsViewModelKeyProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return getKey();
  }

  /**
   * Returns the map key for {@link com.ixretec.ixretec.ui.survey.SurveyResultsViewModel}.
   */
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SurveyResultsViewModelClassName.getClassName());
  }
}
