/*
 * Declares the hook through which a ConfirmStepFragment gets its dependencies injected.
 */
package com.ixretec.ixretec.ui.forms.create;

public interface BaseFragmentInjector {
  void injectFragment(ConfirmStepFragment confirmStepFragment);
}
