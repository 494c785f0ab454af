/*
 * Declares the Room queries of the push notification table, split by the isAlarm flag. insert and
 * getNotifications suspend, while the two deletes block the calling thread.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixretec.ixretec.notifications.PlatformNotification

/** The DAO of the `p_notifications` table (push notifications shown on the device). */
@Dao
abstract class PushNotificationDao {
    @Insert
    abstract suspend fun insert(notification: PlatformNotification)

    /**
     * Oldest first, since createdAt sorts ascending.
     */
    @Query("SELECT * FROM p_notifications WHERE isAlarm = :isAlarm ORDER BY createdAt")
    abstract suspend fun getNotifications(isAlarm: Boolean): List<PlatformNotification>

    @Query("DELETE FROM p_notifications WHERE isAlarm = :isAlarm")
    abstract fun deleteAll(isAlarm: Boolean)

    @Query("DELETE FROM p_notifications WHERE chatId = :chatId")
    abstract fun deleteChat(chatId: String)
}
