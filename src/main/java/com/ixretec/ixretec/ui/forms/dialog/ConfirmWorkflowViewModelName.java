/*
 * Returns the fully qualified ConfirmWorkflowViewModel class name that its key provider hands out.
 */
package com.ixretec.ixretec.ui.forms.dialog;

public final class ConfirmWorkflowViewModelName {
  public static String getViewModelName() {
    return "com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowViewModel";
  }
}
