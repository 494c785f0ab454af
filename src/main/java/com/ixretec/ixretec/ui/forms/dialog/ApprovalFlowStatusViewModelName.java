/*
 * Returns the fully qualified ApprovalFlowStatusViewModel class name that its key provider hands
 * out.
 */
package com.ixretec.ixretec.ui.forms.dialog;

public final class ApprovalFlowStatusViewModelName {
  public static String getViewModelName() {
    return "com.ixretec.ixretec.ui.forms.dialog.ApprovalFlowStatusViewModel";
  }
}
