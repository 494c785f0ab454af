package com.ixretec.ixretec.ui.discounts;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the analytics field of {@link DiscountsSectionFragment}.
 */
public final class FragmentAnalyticsInjector {
    public static void injectAnalytics(DiscountsSectionFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
