package com.ixretec.ixretec.notifications;

/**
 * Hilt entry point that injects the fields of a DeleteNotificationIntent.
 */
public interface DeleteNotificationIntentInjector {
  void injectDeleteNotificationIntent(DeleteNotificationIntent intent);
}
