package com.ixretec.ixretec.ui.settings;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class UserProfileEditFragmentMembersInjector {
  public static void injectFirebaseAnalytics(UserProfileEditFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
