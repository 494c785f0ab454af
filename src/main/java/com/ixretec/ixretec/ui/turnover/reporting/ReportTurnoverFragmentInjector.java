package com.ixretec.ixretec.ui.turnover.reporting;

/**
 * Hilt entry point that injects the fields of a ReportTurnoverFragment.
 */
public interface ReportTurnoverFragmentInjector {
  void injectReportTurnoverFragment(ReportTurnoverFragment fragment);
}
