/*
 * Runs as a background intent service that turns an incoming intent into one call on the
 * notification handler.
 */
package com.ixretec.ixretec.notifications;

import android.content.Intent;

public class DeleteNotificationIntent extends HiltIntentService {
    public static String EXTRA_ALARM = "alarm";

    NotificationHandler notificationHandler;

    public DeleteNotificationIntent() {
        super("NotificationDeleteIntent");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extra defaults to false when it is absent.
        boolean alarm = intent.getBooleanExtra(EXTRA_ALARM, false);

        // An alarm intent passes 2 and any other intent passes 1.
        notificationHandler.handleNotificationAction(alarm ? 2 : 1);
    }
}
