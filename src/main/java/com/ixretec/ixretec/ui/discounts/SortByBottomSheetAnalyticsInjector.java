package com.ixretec.ixretec.ui.discounts;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the analytics field of {@link SortByBottomSheet}.
 */
public final class SortByBottomSheetAnalyticsInjector {
    public static void injectAnalytics(SortByBottomSheet sortByBottomSheet, FirebaseAnalytics analytics) {
        sortByBottomSheet.analytics = analytics;
    }
}
