package com.ixretec.ixretec.ui.issuereporting;

public final class IssueReportingViewModelName {
  /**
   * Returns the fully qualified class name for {@link IssueReportingViewModel}.
   */
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.issuereporting.IssueReportingViewModel";
  }
}
