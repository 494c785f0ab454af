/*
 * Copies the analytics instance the component hands in into ServiceActivity's field when the
 * activity is injected.
 */
package com.ixretec.ixretec.ui.services;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ServiceActivityMembersInjector {
    public static void injectFirebaseAnalytics(ServiceActivity instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }
}
