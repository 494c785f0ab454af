package app.turnoverreport;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class TurnoverReportBottomSheetDialogMembersInjector {
    private TurnoverReportBottomSheetDialogMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.turnover.report.TurnoverReportBottomSheetDialog instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
