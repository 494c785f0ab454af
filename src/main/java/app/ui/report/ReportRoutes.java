/*
 * Builds the navigation action that opens the turnover report for a given report id.
 */
package app.ui.report;

import app.navigation.directions.TurnoverNavDirections;

public class ReportRoutes {
    public static TurnoverNavDirections.ActionGlobalViewTurnoverReport reportIdRoute(String reportId) {
        return TurnoverNavDirections.actionViewTurnoverReport(reportId);
    }
}
