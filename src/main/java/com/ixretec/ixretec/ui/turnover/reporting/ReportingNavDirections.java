/*
 * Builds the navigation action that opens the reporting form. The static factory wraps the two
 * optional values, and the navigation component reads the action id and the argument bundle from
 * the resulting object.
 */
package com.ixretec.ixretec.ui.turnover.reporting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.chainelsbv.ixretec.cmu.R;

/**
 * The global action of the turnover graph that opens the reporting form of an open report.
 */
public class ReportingNavDirections {
  @NonNull
  public static ActionGlobalReportTurnover actionReportTurnover(@Nullable String reportId,
      @Nullable TurnoverIdentifier openReportId) {
    return new ActionGlobalReportTurnover(reportId, openReportId);
  }

  public static class ActionGlobalReportTurnover implements NavDirections {
    private final String reportId;
    private final TurnoverIdentifier openReportId;

    private ActionGlobalReportTurnover(String reportId, TurnoverIdentifier openReportId) {
      this.reportId = reportId;
      this.openReportId = openReportId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // These keys must match the ones ReportTurnoverFragmentArgs.fromBundle reads. A null value
      // is stored as null and read back as null.
      result.putString("reportId", reportId);
      result.putParcelable("openReportId", openReportId);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_reportTurnover;
    }
  }
}
