package com.ixretec.ixretec.ui.notifications;

/**
 * Hilt entry point that injects the fields of a NotificationActivity.
 */
public interface NotificationActivityInjector {
  void injectNotificationActivity(NotificationActivity activity);
}
