/*
 * Implemented by the injection component; RevisionsBottomSheetBase calls it once to inject the
 * dialog.
 */
package app.ui.report;

import com.ixretec.ixretec.ui.turnover.report.RevisionsBottomSheetDialog;

public interface RevisionsDialogInjector {
    void injectRevisionsDialog(RevisionsBottomSheetDialog revisionsDialog);
}
