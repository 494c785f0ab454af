/*
 * Stores pushes through NotificationRepository2 backed by an in-memory database, then drives
 * NotificationHandler with an intent, a bundle and a notification action, checking what is left in
 * the push table after each. The executors run each task on the calling thread, so every
 * repository write has finished when its call returns and the asserts can read the DAO straight
 * away.
 */
package com.ixretec.ixretec.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.room.Room
import app.navigation.directions.AppExecutors
import app.repository2.NotificationRepository2
import com.ixretec.ixretec.db.IxretecDatabase
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opening or dismissing a push notification forgets the pushes it listed: the info ones (1), the alarm's (2) or a chat's. */
@RunWith(RobolectricTestRunner::class)
class NotificationHandlerTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IxretecDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Runs each task inline on the thread that submits it.
     */
    private val now = Executor { it.run() }
    private val repository = NotificationRepository2(AppExecutors(now, now, now), db.pushNotificationDao())
    private val handler = NotificationHandler(repository,
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun close() = db.close()

    @Test
    fun openingAndDismissingForgetTheirPushes() = runBlocking {
        repository.addNotification(PlatformNotification(title = "Northwind", message = "A reply", chatId = null, isAlarm = false))
        // Each addNotification returns the pushes of its kind stored so far, two info pushes at
        // this point.
        assertEquals(2, repository.addNotification(PlatformNotification(title = "Northwind", message = "A booking", chatId = null, isAlarm = false)).size)
        repository.addNotification(PlatformNotification(title = "Bakery", message = "Ben: help", chatId = "a1", isAlarm = true))
        // The alarm pushes of chat a1 come back in the order they arrived.
        assertEquals(listOf("Ben: help", "Ben: at the gate"), repository.addNotification(
            PlatformNotification(title = "Bakery", message = "Ben: at the gate", chatId = "a1", isAlarm = true)).map { it.message })

        // Id 1 clears the info pushes (read with false) and leaves the two alarm pushes (read with
        // true).
        handler.handleIntent(Intent().putExtra("notificationId", 1))
        assertEquals(0, db.pushNotificationDao().getNotifications(false).size)
        assertEquals(2, db.pushNotificationDao().getNotifications(true).size)

        // A bundle naming chat a1 clears that chat's pushes.
        handler.handleBundle(bundleOf("chatId" to "a1"))
        assertEquals(0, db.pushNotificationDao().getNotifications(true).size)

        repository.addNotification(PlatformNotification(title = "Bakery", message = "Alarm", chatId = "a2", isAlarm = true))
        // Action 2 clears the alarm pushes, here the one of chat a2.
        handler.handleNotificationAction(2)
        assertEquals(0, db.pushNotificationDao().getNotifications(true).size)
    }
}
