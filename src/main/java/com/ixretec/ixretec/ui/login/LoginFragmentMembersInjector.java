/*
 * Static setters that fill a LoginFragment's oauth and analytics fields, each assigning its
 * argument directly.
 */
package com.ixretec.ixretec.ui.login;

import app.auth.OauthRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LoginFragmentMembersInjector {
  public static void injectAuthTokenStore(LoginFragment instance, OauthRepository oauth) {
    instance.oauth = oauth;
  }

  public static void injectFirebaseAnalytics(LoginFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
