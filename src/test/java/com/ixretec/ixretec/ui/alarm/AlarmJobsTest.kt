/*
 * Drives the alarm service through its screens as a logged-in user: raising an alarm, chatting in
 * it, the alarm list and help, and the personal recipients. Each test logs in with AppStart, opens
 * the Alarm service with UserSteps, and taps views by id or text, waiting with AppStart.waitFor
 * for each screen or row. Raising an alarm goes through a countdown, so the main looper is
 * advanced four seconds before the chat fragment is expected. Results kept on the server are
 * checked by reading them back with UserSteps.backendGet.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Looper
import android.widget.EditText
import android.widget.CompoundButton
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.booking.UserSteps
import com.ixretec.ixretec.ui.booking.UserSteps.find
import com.ixretec.ixretec.ui.booking.UserSteps.openService
import com.ixretec.ixretec.ui.booking.UserSteps.tap
import com.ixretec.ixretec.ui.booking.UserSteps.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    /** J27: a user raises a test alarm with the countdown button; the alarm's chat opens. */
    @Test
    fun j27_raiseATestAlarm() {
        // Gives any sound source an empty MediaInfo so that the chat's MediaPlayer can prepare
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the chat's sound
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val alarm = openService(main, "Alarm", AlarmActivity::class.java)
        val root = alarm.window.decorView
        AppStart.waitFor("the alarm button") { find(root) { it.id == R.id.alarm_button_view } != null }
        // The test switch makes the raised alarm a test alarm, which is why the expected title
        // below starts with Test.
        root.findViewById<CompoundButton>(R.id.testSwitch).isChecked = true
        tap(root, R.id.alarm_button_view)
        // Advances the main looper's clock by 4 s so that the button's countdown runs out and the
        // alarm is raised.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        UserSteps.fragment(alarm, AlarmChatFragment::class.java)
        AppStart.waitFor("the alarm's chat") { alarm.supportActionBar?.title?.toString() == "Test alarm Korenschoof Bakery" }
    }

    /** J28: in the chat of an alarm a user sees its participants (a tap on the title), sends a message, which shows in the chat, then closes the alarm. */
    @Test
    fun j28_chatInAnAlarm() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the chat's sound
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val alarm = openService(main, "Alarm", AlarmActivity::class.java)
        tap(alarm.window.decorView, R.id.alarm_button_view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val chat = UserSteps.fragment(alarm, AlarmChatFragment::class.java).requireView()
        // The chat's first message is the server's notice that the alarm was raised at the
        // company.
        AppStart.waitFor("the alarm's first message") { texts(chat).any { it.endsWith("raised an alarm at Korenschoof Bakery") } }
        // Tapping the toolbar opens the participants sheet.
        alarm.findViewById<android.view.View>(R.id.toolbar).performClick() // the participants
        val participants = UserSteps.fragment(alarm, AlarmParticipantsBottomSheetDialog::class.java)
        AppStart.waitFor("the participants' rows") { texts(participants.requireView().findViewById(R.id.recycler_view)).containsAll(listOf("Ben Bakker", "Anna de Wit")) }
        participants.dismiss()
        chat.findViewById<EditText>(R.id.editTextReply).setText("Smoke in the bakery")
        tap(chat, R.id.replyAlarmBtn)
        AppStart.waitFor("the message in the chat") { texts(chat).contains("Smoke in the bakery") }
        // a message that the server refuses stays in the chat, marked as not sent
        val id = UserSteps.fragment(alarm, AlarmChatFragment::class.java).requireArguments().getString("chatId")
        // Takes the alarm's record held by the test backend; setting is_closed makes the server
        // refuse the next message.
        val stored = com.ixretec.ixretec.ui.messages.MessageJobsTest.stored("alarms")[id]!!
        stored.addProperty("is_closed", true)
        chat.findViewById<EditText>(R.id.editTextReply).setText("Still smoke")
        tap(chat, R.id.replyAlarmBtn)
        // A row matches when it holds the text and its error_sending view is shown.
        AppStart.waitFor("the unsent message") { find(chat) { row -> row.findViewById<android.widget.TextView>(R.id.text_message)?.text?.toString() == "Still smoke" &&
            row.findViewById<android.view.View>(R.id.error_sending)?.isShown == true } != null }
        // The flag is reset so that the close is done by the menu action below and then seen on
        // the server.
        stored.addProperty("is_closed", false)
        shadowOf(alarm).clickMenuItem(R.id.action_close_alarm)
        // Polls the server's alarm until is_closed reads true.
        AppStart.waitFor("the closed alarm") { UserSteps.backendGet("ben@bakery.test", "user123", "alarms/$id").asJsonObject["is_closed"].asBoolean }
    }

    /** J29 (and J31): from the alarm home the menu opens the list of the user's alarms, and the help. */
    @Test
    fun j29_j31_alarmListAndHelp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the chat's sound
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val alarm = openService(main, "Alarm", AlarmActivity::class.java)
        tap(alarm.window.decorView, R.id.alarm_button_view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        UserSteps.fragment(alarm, AlarmChatFragment::class.java)
        // Navigating up from the chat returns to the alarm home, where the list and help menu
        // items are.
        alarm.onSupportNavigateUp()
        UserSteps.fragment(alarm, AlarmHomeFragment::class.java)
        shadowOf(alarm).clickMenuItem(R.id.action_view_alarm_list)
        val list = UserSteps.fragment(alarm, AlarmListFragment::class.java).requireView()
        AppStart.waitFor("the alarm in the list") { texts(list).contains("Alarm Korenschoof Bakery") }
        alarm.onSupportNavigateUp()
        UserSteps.fragment(alarm, AlarmHomeFragment::class.java)
        shadowOf(alarm).clickMenuItem(R.id.action_help)
        UserSteps.fragment(alarm, AlarmHelpFragment::class.java)
    }

    /** J30: from the alarm home a user opens the recipients, sees the defaults, adds a company and saves it. */
    @Test
    fun j30_personalAlarmRecipients() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val alarm = openService(main, "Alarm", AlarmActivity::class.java)
        tap(alarm.window.decorView, R.id.setRecipients)
        val list = UserSteps.fragment(alarm, com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsFragment::class.java).requireView()
        AppStart.waitFor("the default recipients") { texts(list).containsAll(listOf("Park Management", "Guardian Security")) }
        var row: android.view.View? = null
        // The row is the parent of the company's text. While the text is absent, each try scrolls
        // the shown RecyclerView by 100 px to bring more rows into view.
        AppStart.waitFor("Wheelie Bike Repair") {
            row = find(list) { it is android.widget.TextView && it.text.toString() == "Wheelie Bike Repair" }?.parent as android.view.View?
            if (row == null) (find(list) { it is androidx.recyclerview.widget.RecyclerView && it.isShown } as androidx.recyclerview.widget.RecyclerView?)?.scrollBy(0, 100)
            row != null
        }
        (find(row!!) { it is CompoundButton } as CompoundButton).isChecked = true
        AppStart.waitFor("the save") { true }
        shadowOf(alarm).clickMenuItem(R.id.action_save_recipients)
        // The personal_only query lists the user's own recipients, and the saved company must be
        // among them.
        AppStart.waitFor("the saved recipient") {
            UserSteps.backendGet("ben@bakery.test", "user123", "alarms/recipients?personal_only=true").toString().contains("Wheelie Bike Repair")
        }
    }
}
