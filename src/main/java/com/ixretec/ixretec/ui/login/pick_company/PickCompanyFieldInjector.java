/*
 * Assigns the given AuthManager to a PickCompanyFragment's authManager field.
 */
package com.ixretec.ixretec.ui.login.pick_company;

import auth.AuthManager;

public final class PickCompanyFieldInjector {
  public static void injectField(PickCompanyFragment instance, AuthManager field) {
    instance.authManager = field;
  }
}
