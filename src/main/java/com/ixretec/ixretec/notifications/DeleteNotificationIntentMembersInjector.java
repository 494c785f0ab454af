/*
 * Sets the service's notificationHandler field directly; the Hilt base class calls this during
 * onCreate.
 */
package com.ixretec.ixretec.notifications;

public final class DeleteNotificationIntentMembersInjector {
  public static void injectNotificationHandler(DeleteNotificationIntent instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
