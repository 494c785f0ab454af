package com.ixretec.ixretec.ui.notifications;

public final class NotificationsViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.notifications.NotificationsViewModel";
  }
}
