package app.dao

import androidx.room.Dao

/** The DAO of the `p_notifications` table (push notifications shown on the device). */
@Dao
abstract class PushNotificationDao
