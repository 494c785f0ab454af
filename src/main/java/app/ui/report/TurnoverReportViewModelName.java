/*
 * Returns the fixed, fully qualified class name of the turnover report view model.
 */
package app.ui.report;

public final class TurnoverReportViewModelName {
    public static String getClassName() {
        return "com.ixretec.ixretec.ui.turnover.report.TurnoverReportViewModel";
    }
}
