/*
 * Returns the fully qualified CreateSubmissionViewModel class name that its key provider hands
 * out.
 */
package com.ixretec.ixretec.ui.forms.create;

public final class CreateSubmissionViewModelName {
  public static String getViewModelName() {
    return "com.ixretec.ixretec.ui.forms.create.CreateSubmissionViewModel";
  }
}
