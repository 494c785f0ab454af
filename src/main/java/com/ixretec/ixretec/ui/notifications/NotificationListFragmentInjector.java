/*
 * Declares the one method through which the component injects a NotificationListFragment's
 * members.
 */
package com.ixretec.ixretec.ui.notifications;

public interface NotificationListFragmentInjector {
  void injectNotificationListFragment(NotificationListFragment fragment);
}
