package com.ixretec.ixretec.ui.notifications

import com.ixretec.ixretec.api.model.Notification

/** Opens what a tapped notification of the list is about. */
interface NotificationListener {
    fun handleNotification(notification: Notification)
}
