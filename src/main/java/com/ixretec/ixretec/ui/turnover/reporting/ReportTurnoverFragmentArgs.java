/*
 * Reads the reporting form's navigation arguments from a bundle: a report id and an open report's
 * identifier, both optional. It uses the same keys that ReportingNavDirections writes.
 */
package com.ixretec.ixretec.ui.turnover.reporting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The arguments of ReportTurnoverFragment: the open report to fill in, or a report to edit.
 */
public class ReportTurnoverFragmentArgs implements NavArgs {
  private String reportId;
  private TurnoverIdentifier openReportId;

  private ReportTurnoverFragmentArgs() {
  }

  @NonNull
  public static ReportTurnoverFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReportTurnoverFragmentArgs result = new ReportTurnoverFragmentArgs();
    // The class loader is needed to recreate the parcelable TurnoverIdentifier. A missing key
    // yields null rather than an error.
    bundle.setClassLoader(ReportTurnoverFragmentArgs.class.getClassLoader());
    result.reportId = bundle.getString("reportId");
    result.openReportId = bundle.getParcelable("openReportId");
    return result;
  }

  @Nullable
  public String getReportId() {
    return reportId;
  }

  @Nullable
  public TurnoverIdentifier getOpenReportId() {
    return openReportId;
  }
}
