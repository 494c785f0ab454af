package com.ixretec.ixretec.notifications;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.repository2.NotificationRepository2;

/**
 * Handles interaction with a notification displayed in either the system notification bar or as an alarm.
 */
public class NotificationHandler {

    private NotificationRepository2 navigator;
    private NotificationManager notificationManager;

    public NotificationHandler(NotificationRepository2 navigator, NotificationManager notificationManager) {
        this.navigator = navigator;
        this.notificationManager = notificationManager;
    }

    /**
     * Handles the notification action carried by the intent, if any.
     */
    public void handleIntent(Intent intent) {
        int action = intent.getIntExtra("notificationId", -1);

        if (action != -1) {
            handleNotificationAction(action);
        }
    }

    /**
     * Opens the chat named in the bundle, or else handles its notification action.
     */
    public void handleBundle(Bundle data) {
        if (data != null) {
            if (data.getString("chatId") != null) {
                navigator.openChat(data.getString("chatId"));
            } else {
                int action = data.getInt("notificationId", -1);
                if (action != -1) {
                    handleNotificationAction(action);
                }
            }
        }
    }

    /**
     * Marks notifications read (1) or acknowledges the alarm (2), then cancels the notification.
     */
    public void handleNotificationAction(int action) {
        if (action == 1) navigator.markNotificationsRead();
        else if (action == 2) navigator.acknowledgeAlarm();

        notificationManager.cancel(action);
    }


}
