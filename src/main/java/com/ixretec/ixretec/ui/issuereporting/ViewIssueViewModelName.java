package com.ixretec.ixretec.ui.issuereporting;

public final class ViewIssueViewModelName {
  /**
   * Returns the fully qualified class name for {@link ViewIssueViewModel}.
   */
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.issuereporting.ViewIssueViewModel";
  }
}
