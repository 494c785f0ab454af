/*
 * Declares the hook that injects dependencies into a QuestionsStepFragment.
 */
package com.ixretec.ixretec.ui.forms.create;

public interface ViewModelFragmentInjector {
  void injectViewModelFragment(QuestionsStepFragment viewModelFragment);
}
