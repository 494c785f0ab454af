/*
 * Sets AlarmActivity's notificationHandler field directly when Hilt injects the activity.
 */
package com.ixretec.ixretec.ui.alarm;

import com.ixretec.ixretec.notifications.NotificationHandler;

public final class AlarmActivityMembersInjector {
  public static void injectNotificationHandler(AlarmActivity instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
