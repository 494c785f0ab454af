/*
 * Declares the single hook that fills a SurveyActivity's injected members.
 */
package com.ixretec.ixretec.ui.survey;

public interface SurveyActivityInjector {
  void injectActivity(SurveyActivity activity);
}
