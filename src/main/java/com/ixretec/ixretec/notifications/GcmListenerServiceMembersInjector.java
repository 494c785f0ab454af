/*
 * Sets each dependency of GcmListenerService by writing straight to its fields, one static method
 * per field.
 */
package com.ixretec.ixretec.notifications;

import com.ixretec.ixretec.auth.DeviceTokenManager;

public final class GcmListenerServiceMembersInjector {
  /**
   * Each setter assigns the field without checks, so null passes through unchanged.
   */
  public static void injectAuthManager(GcmListenerService instance, auth.AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectGson(GcmListenerService instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectNotificationBuilder(GcmListenerService instance,
      NotificationBuilder notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }

  public static void injectTokenManager(GcmListenerService instance, DeviceTokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
