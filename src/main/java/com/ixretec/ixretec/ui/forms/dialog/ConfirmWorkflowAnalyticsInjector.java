/*
 * Assigns a FirebaseAnalytics instance directly to a ConfirmWorkflowStatusDialog's analytics
 * field, which must be visible from this package.
 */
package com.ixretec.ixretec.ui.forms.dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConfirmWorkflowAnalyticsInjector {
	
	public static void injectAnalytics(com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowStatusDialog instance,
					FirebaseAnalytics analytics) {
		instance.analytics = analytics;
	}
}
