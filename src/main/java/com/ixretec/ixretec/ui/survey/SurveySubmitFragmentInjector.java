/*
 * Declares the single hook that fills a SurveyFragment's injected members.
 */
package com.ixretec.ixretec.ui.survey;

public interface SurveySubmitFragmentInjector {
  void injectSurveySubmitFragment(SurveyFragment fragment);
}
