package com.ixretec.ixretec.ui.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import com.chainelsbv.ixretec.cmu.R
import com.google.gson.JsonObject
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.AppStart.item
import com.ixretec.ixretec.AppStart.withText
import com.ixretec.ixretec.notifications.DeleteNotificationIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp") // a tall screen, as the writer tests use: the timeline and the drawer show their items
class NotificationJobsTest {
    /** A row of the backend stand-in's store. */
    private fun row(table: String, id: String): JsonObject = com.ixretec.ixretec.ui.messages.MessageJobsTest.stored(table)[id]!!

    private lateinit var main: com.ixretec.ixretec.activity.MainActivity

    /** Logs in as the manager and taps the drawer's Notifications item, once it shows the unread [badge] if given. */
    private fun openNotifications(badge: String?): NotificationActivity {
        main = AppStart.logIn("anna@northwind.test", "manager123").get()
        // the unread count is fetched on a refresh (the first log-in's reload can be overtaken by the main screen's pause)
        shadowOf(main).clickMenuItem(R.id.action_refresh)
        var intent: Intent? = null
        AppStart.waitFor("the notifications screen (the drawer item with the badge $badge)") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the drawer's list lays out on the next frames
            val entry = item(main.window.decorView.withText(main.getString(R.string.notifications))!!)
            // Taps only once the badge shows; otherwise the next poll retries.
            if (badge == null || entry.withText(badge) != null) entry.performClick()
            // Drains every started intent and keeps the first NotificationActivity; the rest are
            // discarded.
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == NotificationActivity::class.java.name }
            intent != null
        }
        // Builds the activity from the captured intent, since Robolectric records the start but
        // does not launch it.
        return Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
    }

    /** J57: the drawer's Notifications item shows the unread count and opens the list; "mark all read" marks them read, and the badge clears. */
    @Test
    fun j57_notificationsListAndMarkAllRead() {
        val screen = openNotifications(badge = "1")
        AppStart.waitFor("the notification") { screen.window.decorView.withText("Frank Mulder wants to join Café Central") != null }
        shadowOf(screen).clickMenuItem(R.id.action_mark_all_read)
        AppStart.waitFor("the notification marked read") { row("notifications", "801").get("is_read")?.asBoolean == true }
        AppStart.waitFor("the drawer's badge cleared") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The badge counts as cleared when its text is gone or no longer visible.
            item(main.window.decorView.withText(main.getString(R.string.notifications))!!).withText("1")?.visibility != View.VISIBLE
        }
    }

    /** J58: the manager opens Frank's sign-up request from the list and accepts it with a role and manager rights. */
    @Test
    fun j58_acceptSignupRequestWithRoles() {
        val screen = openNotifications(badge = null)
        var request: View? = null
        AppStart.waitFor("the sign-up request") { request = screen.window.decorView.findViewById(R.id.view_button); request != null }
        request!!.performClick()
        lateinit var sheet: View
        AppStart.waitFor("the request's roles") {
            // The sheet lives in the child fragment manager of the screen's first fragment, under
            // the tag "signup_request".
            sheet = (screen.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("signup_request") as SignupRequestBottomSheetDialog).requireView()
            sheet.withText("Board member") != null
        }
        // Ticks the role by its label before accepting.
        sheet.withText("Board member")!!.performClick()
        sheet.findViewById<RadioGroup>(R.id.select_right).check(R.id.select_right_admin)
        sheet.findViewById<View>(R.id.accept_button).performClick()
        AppStart.waitFor("the request accepted") { row("signup_requests", "850").get("status").asString == "signup_completed" }
        val frank = row("accounts", "207")
        assertEquals("manager", frank.get("rights").asString)
        // Exactly one role id is stored on the first membership.
        assertEquals("[\"302\"]", frank.getAsJsonArray("memberships")[0].asJsonObject.get("roles").toString())
    }

    /** J56: a new device token is registered; a push shows its notification; dismissing it marks the pushes seen. */
    @Test
    fun j56_pushNotificationDismissedAndTokenRegistered() {
        AppStart.logIn("ben@bakery.test", "user123")
        @Suppress("UNCHECKED_CAST") // the app's (internal) messaging service, as the manifest declares it
        val type = Class.forName("com.ixretec.ixretec.notifications.GcmListenerService") as Class<FirebaseMessagingService>
        val service = Robolectric.buildService(type).create().get()
        thread { service.onNewToken("ben-phone") } // Firebase calls the service on its own thread
        // Exactly one device token is expected; a duplicate registration would fail this.
        AppStart.waitFor("the device registered") { row("accounts", "202").getAsJsonArray("devices")?.toString() == "[\"ben-phone\"]" }
        val push = """{"id": "800", "content": "Anna de Wit replied to New street lights", "message_id": "600", "company": {"id": "101"}}"""
        thread { service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("info_message" to push)).build()) }
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppStart.waitFor("the notification") { manager.allNotifications.isNotEmpty() }
        val shown = manager.allNotifications.single()
        assertEquals("Anna de Wit replied to New street lights", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Dismissal is simulated by running the notification's delete intent through its service
        // directly.
        Robolectric.buildIntentService(DeleteNotificationIntent::class.java, shadowOf(shown.deleteIntent).savedIntent).create().startCommand(0, 1)
        AppStart.waitFor("the notification gone") { manager.allNotifications.isEmpty() }
        val db = RuntimeEnvironment.getApplication().getDatabasePath("ixretec.db").path
        AppStart.waitFor("the shown pushes forgotten") {
            // Opens the database read-only on each poll and closes it after counting the stored
            // pushes.
            SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "p_notifications") } == 0L
        }
        // the dismissed push is forgotten: the next one's notification lists only itself
        thread { service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("info_message" to push.replace("800", "802"))).build()) }
        AppStart.waitFor("the next notification") { manager.allNotifications.isNotEmpty() }
        // A count of 1 means the dismissed push was not added to the new notification.
        assertEquals(1, manager.allNotifications.single().number)
    }
}
