package com.ixretec.ixretec.ui.forms;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavigationController;

public final class ViewRequestSubmissionFragmentInjector
{
    public static void injectDependency(ViewRequestSubmissionFragment fragment, NavigationController dependency)
    {
        fragment.navigationController = dependency;
    }

    public static void injectAnalytics(ViewRequestSubmissionFragment fragment, FirebaseAnalytics analytics)
    {
        fragment.analytics = analytics;
    }
}
