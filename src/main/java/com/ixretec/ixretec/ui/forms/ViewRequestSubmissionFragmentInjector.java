/*
 * Assigns a navigation controller and a FirebaseAnalytics instance straight into a
 * ViewRequestSubmissionFragment's fields; each method sets one field and can be called on its own.
 */
package com.ixretec.ixretec.ui.forms;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;

public final class ViewRequestSubmissionFragmentInjector
{
    public static void injectDependency(ViewRequestSubmissionFragment fragment, NavController dependency)
    {
        fragment.navigationController = dependency;
    }

    public static void injectAnalytics(ViewRequestSubmissionFragment fragment, FirebaseAnalytics analytics)
    {
        fragment.analytics = analytics;
    }
}
