package com.ixretec.ixretec.notifications

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A push message shown in the system bar (table `p_notifications`): the info notifications and the alarm chat
 * messages each keep one system notification that lists the pushes received since it was last opened or dismissed.
 */
@Entity(tableName = "p_notifications")
data class PlatformNotification(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val createdAt: Date? = Date(),
    val title: String?,
    val message: String?,
    val chatId: String?,
    val isAlarm: Boolean
)
