package com.ixretec.ixretec.ui.settings;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class UserProfileCompanySettingsFragmentMembersInjector {
  public static void injectFirebaseAnalytics(UserProfileCompanySettingsFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
