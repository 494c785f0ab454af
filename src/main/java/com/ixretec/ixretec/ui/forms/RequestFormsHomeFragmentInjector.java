/*
 * Assigns the given FirebaseAnalytics instance directly to a RequestFormsHomeFragment's analytics
 * field.
 */
package com.ixretec.ixretec.ui.forms;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RequestFormsHomeFragmentInjector
{
    public static void injectAnalytics(RequestFormsHomeFragment fragment, FirebaseAnalytics analytics)
    {
        fragment.analytics = analytics;
    }
}
