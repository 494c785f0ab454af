package app.repository2

import app.dao.PushNotificationDao
import app.navigation.directions.AppExecutors
import com.ixretec.ixretec.notifications.PlatformNotification

/**
 * The push notifications shown in the system bar (`p_notifications`): what each shown notification lists, and
 * forgetting them once the user has opened or dismissed them.
 */
class NotificationRepository2(
    private val appExecutors: AppExecutors,
    private val pushNotificationDao: PushNotificationDao
) {

    /** Keeps the pushed notification and returns every shown one of its kind (info or alarm), oldest first. */
    suspend fun addNotification(notification: PlatformNotification): List<PlatformNotification> {
        pushNotificationDao.insert(notification)
        return pushNotificationDao.getNotifications(notification.isAlarm)
    }

    /** The chat is open: its pushes are seen. */
    fun openChat(chatId: String) {
        appExecutors.diskIO().execute { pushNotificationDao.deleteChat(chatId) }
    }

    fun markNotificationsRead() {
        appExecutors.diskIO().execute { pushNotificationDao.deleteAll(false) }
    }

    fun acknowledgeAlarm() {
        appExecutors.diskIO().execute { pushNotificationDao.deleteAll(true) }
    }
}
