/*
 * Declares the single hook that fills a SurveyResultsFragment's injected members.
 */
package com.ixretec.ixretec.ui.survey;

public interface SurveyResultsFragmentInjector {
  void injectSurveyResultsFragment(SurveyResultsFragment fragment);
}
