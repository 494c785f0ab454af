package com.ixretec.ixretec.ui.turnover.reporting;

public final class TurnoverReportingViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel";
  }
}
