package com.ixretec.ixretec.ui.forms.dialog;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class ConfirmWorkflowStatusDialogMembersInjector {
    private ConfirmWorkflowStatusDialogMembersInjector() {
    }

    public static void injectFirebaseAnalytics(com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowStatusDialog instance, com.google.firebase.analytics.FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
