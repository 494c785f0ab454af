/*
 * Static setters that copy the component's navigator and analytics into ServicesFragment's fields;
 * each is a plain assignment, so a second call overwrites the field.
 */
package com.ixretec.ixretec.ui.services;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.NavController;

/**
 * Sets the members of {@link ServicesFragment}: its navigator and analytics.
 */
public final class ServiceListFragmentMembersInjector {
    /**
     * Despite its name, this sets the navController field.
     */
    public static void injectLinkHandler(ServicesFragment fragment, NavController navController) {
        fragment.navController = navController;
    }

    public static void injectFirebaseAnalytics(ServicesFragment fragment, FirebaseAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
