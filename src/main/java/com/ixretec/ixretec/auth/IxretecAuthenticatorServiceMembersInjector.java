/*
 * Assigns the injected OAuth repository to the service's authTokenStore field.
 */
package com.ixretec.ixretec.auth;

import app.auth.OauthRepository;

public final class IxretecAuthenticatorServiceMembersInjector {
  public static void injectAuthTokenStore(IxretecAuthenticatorService instance, OauthRepository authTokenStore) {
    instance.authTokenStore = authTokenStore;
  }
}
