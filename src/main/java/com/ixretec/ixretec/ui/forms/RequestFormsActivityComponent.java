/*
 * Declares the injection method that HiltActivityBase.inject() calls on its component to fill a
 * RequestFormsActivity.
 */
package com.ixretec.ixretec.ui.forms;

public interface RequestFormsActivityComponent {
  void inject(RequestFormsActivity activity);
}
