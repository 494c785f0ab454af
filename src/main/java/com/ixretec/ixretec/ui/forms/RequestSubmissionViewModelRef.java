/*
 * Returns the fully qualified class name of RequestSubmissionViewModel as a constant string.
 */
package com.ixretec.ixretec.ui.forms;

public final class RequestSubmissionViewModelRef {
  public static String className() {
    return "com.ixretec.ixretec.ui.forms.RequestSubmissionViewModel";
  }
}
