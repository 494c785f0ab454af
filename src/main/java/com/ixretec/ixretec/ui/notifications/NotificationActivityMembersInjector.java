/*
 * Static setter that stores the given NotificationHandler in the activity's injected field.
 */
package com.ixretec.ixretec.ui.notifications;

import com.ixretec.ixretec.notifications.NotificationHandler;

public final class NotificationActivityMembersInjector {
  public static void injectNotificationHandler(NotificationActivity instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
