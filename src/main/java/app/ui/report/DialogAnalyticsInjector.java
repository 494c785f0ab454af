/*
 * Assigns the analytics instance directly to the report dialog's analytics field, so injection
 * code can set it from outside the dialog.
 */
package app.ui.report;

import com.ixretec.ixretec.ui.turnover.report.TurnoverReportBottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class DialogAnalyticsInjector {
    public static void setAnalytics(final TurnoverReportBottomSheetDialog instance,
                 final FirebaseAnalytics analyticsObj) {
        instance.analytics = analyticsObj;
    }
}
