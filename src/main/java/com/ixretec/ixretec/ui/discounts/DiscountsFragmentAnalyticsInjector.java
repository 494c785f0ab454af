/*
 * Sets a DiscountsFragment's analytics field directly to the given FirebaseAnalytics instance.
 */
package com.ixretec.ixretec.ui.discounts;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DiscountsFragmentAnalyticsInjector
{
    public static void injectAnalytics(DiscountsFragment fragment, FirebaseAnalytics analytics)
    {
        fragment.analytics = analytics;
    }
}
