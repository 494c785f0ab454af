/*
 * Implemented by the injection component to fill in the turnover report dialog's dependencies.
 */
package app.ui.report;

import com.ixretec.ixretec.ui.turnover.report.TurnoverReportBottomSheetDialog;

public interface TurnoverReportInjector {
    void injectTurnoverReportDialog(TurnoverReportBottomSheetDialog turnoverReportDialog);
}
