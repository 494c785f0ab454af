/*
 * Assigns a FirebaseAnalytics instance straight to a CreateSubmissionFragment's analytics field,
 * so that field must be visible from this package.
 */
package com.ixretec.ixretec.ui.forms.create;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class CreateSubmissionFragmentAnalytics {
	public static void injectAnalytics(com.ixretec.ixretec.ui.forms.create.CreateSubmissionFragment instance,
					FirebaseAnalytics analytics) {
		instance.analytics = analytics;
	}
}
