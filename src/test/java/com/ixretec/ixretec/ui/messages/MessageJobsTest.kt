package com.ixretec.ixretec.ui.messages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.gson.JsonObject
import com.ixretec.ixretec.AppStart
import ixretec.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp") // a tall screen, as the writer tests use: the timeline and the drawer show their items
class MessageJobsTest {
    companion object {
        /** What the backend stand-in holds in [table]. */
        @Suppress("UNCHECKED_CAST")
        fun stored(table: String): Map<String, JsonObject> {
            // Reads private fields by name through reflection, so renaming "store" or "data"
            // breaks every test that checks the server.
            val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(AppStart.backend())
            val data = store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store)
            // A table nobody has written to yet gives an empty map, not null.
            return (data as Map<String, Map<String, JsonObject>>)[table] ?: emptyMap()
        }

        /**
         * Only shown TextViews count, collected depth first in child order; hidden text never
         * matches.
         */
        fun texts(v: View): List<String> = when (v) {
            is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * Moves the main looper's clock forward by ms and runs every task that falls due,
         * including delayed ones.
         */
        fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /** The Messages tab's journal once its timeline has loaded. */
        fun journal(main: Activity): JournalFragment {
            val fm = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager
            // Waits for loaded items, not just the fragment, because the adapter starts empty.
            AppStart.waitFor("the timeline") { fm.fragments.any { it is JournalFragment && it.messageAdapter.items.isNotEmpty() } }
            return fm.fragments.first { it is JournalFragment } as JournalFragment
        }

        /** The timeline's card of the message titled [title], scrolled into view. */
        fun card(journal: JournalFragment, title: String): View {
            val rv = journal.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            var pos = -1
            AppStart.waitFor("the card of $title") {
                idle()
                val index = journal.messageAdapter.items.indexOfFirst { it.title == title }
                // The message adapter comes last in the concat adapter, so its offset is the
                // concat count minus its own count. With 12 and 10 items, index 3 is position 5.
                pos = journal.concatAdapter.itemCount - journal.messageAdapter.itemCount + index
                // A missing title gives index -1 and a meaningless position, so nothing is
                // scrolled until it is found.
                if (index >= 0) rv.scrollToPosition(pos)
                // The holder exists only once the scroll has been laid out, which the idle above
                // lets happen.
                index >= 0 && rv.findViewHolderForAdapterPosition(pos) != null
            }
            return rv.findViewHolderForAdapterPosition(pos)!!.itemView
        }

        /** Waits, letting the main looper's clock run (for layouts and delayed work), until [condition] holds. */
        fun until(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) = AppStart.waitFor(what, timeoutMs) { idle(); condition() }

        /** Taps the footer of the card of the message titled [title] (the adapter gives it the card's position as id). */
        fun open(journal: JournalFragment, title: String) =
            card(journal, title).findViewById<View>(journal.messageAdapter.items.indexOfFirst { it.title == title }).performClick()

        /** The next activity the app starts, of class [cls]. */
        fun <T : Activity> started(cls: Class<T>): Intent {
            var intent: Intent? = null
            AppStart.waitFor("${cls.simpleName} to start") {
                // Each call takes one started intent off the queue, so intents for other
                // activities are dropped while waiting.
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                intent?.component?.className == cls.name
            }
            return intent!!
        }

        /** Taps the text [text] under [root] (its nearest clickable ancestor, as a finger would). */
        fun clickText(root: View, text: String) {
            fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var v: View = find(root) ?: error("no \"$text\" on screen: ${texts(root)}")
            // Climbs the parents to the nearest clickable view, as a touch would land there.
            while (!v.isClickable) v = v.parent as View
            v.performClick()
        }

        /** Taps a counter of the card of [title] (the first, or the one [pick] picks); returns the list dialog's rows once laid out. */
        fun counterList(journal: JournalFragment, title: String, pick: (List<ClickableSpan>) -> ClickableSpan = { it.first() }): RecyclerView {
            val counters = card(journal, title).findViewById<TextView>(R.id.msgCounters)
            val text = counters.text as Spanned
            // Spans are sorted by their start so that first() and last() follow the order of the
            // text.
            pick(text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }).onClick(counters)
            var rows: RecyclerView? = null
            // The dialog's list counts only once its rows are laid out, so the check is childCount
            // above zero.
            until("the list's rows") { rows = ShadowDialog.getLatestDialog()?.findViewById(R.id.recycler_view); (rows?.childCount ?: 0) > 0 }
            return rows!!
        }

        fun confirm() {
            // Expects the latest dialog to be an AlertDialog with a positive button.
            AppStart.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
    }

    /** Paging's debug log (off on devices) prints the loaded replies, and a Company whose sector parts have no name prints null. */
    @Before
    fun quietPaging() = ShadowLog.setLoggable("Paging", Log.INFO)

    /** J13: the Messages tab (the default one) shows the account's timeline, newest first. */
    @Test
    fun j13_readTheTimeline() {
        // Each test logs in afresh and checks the backend's stored rows.
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val journal = journal(main)
        val titles = journal.messageAdapter.items.map { it.title }
        assertEquals("Spare bike racks", titles.first())
        assert(titles.containsAll(listOf("New street lights", "Which bread for the summer party?", "Summer party")))
        assert("Spare bike racks" in texts(card(journal, "Spare bike racks")))
    }

    /** J12: in the channel slider a user picks a channel, follows it, and the channel is marked read. */
    @Test
    fun j12_followAChannel() {
        val main = AppStart.logIn("carla@bikes.test", "user123").get()
        journal(main)
        val slider = main.findViewById<View>(R.id.channel_slider)
        val channels = slider.findViewById<RecyclerView>(R.id.channel_recycler)
        val adapter = channels.adapter as ChannelAdapter
        AppStart.waitFor("the channels") { adapter.items.any { it.name == "Events" } }
        val pos = adapter.items.indexOfFirst { it.name == "Events" }
        channels.scrollToPosition(pos)
        until("the Events tab") { channels.findViewHolderForAdapterPosition(pos) != null }
        channels.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        AppStart.waitFor("the Events channel") { journal(main).messageAdapter.items.map { it.title } == listOf("Summer party") }
        slider.findViewById<View>(R.id.btn_state_follow).performClick()
        // Matches the account id inside the stringified followers list of channel 502.
        AppStart.waitFor("the follow") { "203" in stored("channels")["502"]!!.get("followers").toString() }
        // Each poll advances the clock by 500 ms so delayed read-marking work can run.
        AppStart.waitFor("the channel read") { idle(500); stored("channels")["502"]!!.getAsJsonObject("read")?.has("203") == true }
    }

    /** J14: tapping a timeline card opens the message with its replies; the user posts a reply. */
    @Test
    fun j14_openAMessageAndReply() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        open(journal(main), "New street lights")
        val message = Robolectric.buildActivity(MessageActivity::class.java, started(MessageActivity::class.java)).setup().get()
        val replies = message.findViewById<RecyclerView>(R.id.replies_recycler_view).adapter as ReplyPagedAdapter
        AppStart.waitFor("the replies") { "Indeed, the new lights are LED and brighter." in replies.snapshot().items.map { it.content } }
        AppStart.enter(message, R.id.editTextReply, "Will the Parklaan get them too?")
        message.findViewById<View>(R.id.replySubmitBtn).performClick()
        idle(200)
        // The confirmation dialog may not appear, so it is answered only if one is showing.
        if (ShadowDialog.getLatestDialog()?.isShowing == true) confirm() // asked once the account's log-in state is known
        // The reply's owner is "600", the key of "New street lights" in the messages table (see
        // j15).
        AppStart.waitFor("the stored reply") { stored("replies").values.any { it.get("content")?.asString == "Will the Parklaan get them too?" && it.get("owner").asString == "600" } }
        AppStart.waitFor("the reply in the list") { "Will the Parklaan get them too?" in replies.snapshot().items.map { it.content } }
    }

    /** J18: the Calendar tab lists the community's events under a header per month. */
    @Test
    fun j18_browseTheEventsCalendar() {
        val main = AppStart.logIn("daan@jansen.test", "user123").get()
        journal(main)
        main.findViewById<View>(R.id.menu_bottom_calendar).performClick()
        until("the events") { "Summer party" in texts(main.findViewById(R.id.pager)) }
        val shown = texts(main.findViewById(R.id.pager))
        assert("The square" in shown) { shown.toString() }
    }

    /** J15: on a timeline card a user marks the message interesting; the server counts the like, and the likes counter lists who liked it. */
    @Test
    fun j15_likeAMessage() {
        val main = AppStart.logIn("carla@bikes.test", "user123").get()
        val journal = journal(main)
        // The footer is found by its index id, and its first child is the like control.
        val footer = card(journal, "New street lights").findViewById<ViewGroup>(journal.messageAdapter.items.indexOfFirst { it.title == "New street lights" })
        footer.getChildAt(0).performClick()
        idle(200)
        if (ShadowDialog.getLatestDialog()?.isShowing == true) confirm()
        // The quotes make this match the id 203 as a whole element, not as part of a longer id.
        until("the like") { "\"203\"" in stored("messages")["600"]!!.get("interested").toString() }
        // The likes counter is the last span of the counters text.
        val likers = texts(counterList(journal, "New street lights") { it.last() }) // "who liked": the likes counter
        assert(likers.containsAll(listOf("Ben Bakker", "Carla Fietsen"))) { likers.toString() }
    }

    /** J16: on a poll's timeline card the votes counter lists who voted; a user taps an answer; the server holds the vote. */
    @Test
    fun j16_voteInAPoll() {
        val main = AppStart.logIn("carla@bikes.test", "user123").get()
        val journal = journal(main)
        val voters = texts(counterList(journal, "Which bread for the summer party?"))
        assert("Anna de Wit" in voters) { voters.toString() }
        ShadowDialog.getLatestDialog().dismiss()
        // The answer's label includes its vote count after two spaces, so the text must match
        // exactly.
        clickText(card(journal, "Which bread for the summer party?"), "Rye  (0)")
        // Rye is answer index 2.
        until("the vote") { stored("messages")["601"]!!.getAsJsonArray("votes").any { it.asJsonObject.get("account_id").asString == "203" && it.asJsonObject.get("answer_index").asInt == 2 } }
        until("the confirmation") { main.getString(R.string.snackbar_voted) in texts(main.window.decorView) }
    }

    /** J17: on an event's timeline card the counter lists the attendees; a user who attends unattends, then attends again with a comment; the server drops and holds the presence. */
    @Test
    fun j17_attendAndUnattendAnEvent() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val journal = journal(main)
        fun eventCard(): View = card(journal, "Summer party").findViewById(R.id.buttonSignUp)
        // Only presences of account 202 count; other attendees stay.
        fun mine() = stored("messages")["603"]!!.getAsJsonArray("presences").map { it.asJsonObject }.filter { it.get("account_id").asString == "202" }
        until("the event") { journal.messageAdapter.items.any { it.title == "Summer party" } }
        assertEquals(main.getString(R.string.attending), (eventCard() as TextView).text.toString())
        val attendees = texts(counterList(journal, "Summer party"))
        assert("Ben Bakker" in attendees) { attendees.toString() }
        ShadowDialog.getLatestDialog().dismiss()
        eventCard().performClick()
        // Unattending asks for confirmation first.
        confirm()
        until("the presence dropped") { mine().isEmpty() }
        until("the card to show Attend") { (eventCard() as TextView).text == main.getString(R.string.attend) }
        eventCard().performClick()
        AppStart.waitFor("the attend dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The attend dialog takes an optional comment, which the server stores with the presence.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.editTextComment).text = "Two of us"
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("the presence") { mine().singleOrNull()?.get("comment")?.asString == "Two of us" }
    }

    /** J19: a manager opens an incident message and picks a new status in its status spinner; the server holds it. */
    @Test
    fun j19_changeAnIncidentsStatus() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        open(journal(main), "Suspicious person")
        val message = Robolectric.buildActivity(MessageActivity::class.java, started(MessageActivity::class.java)).setup().get()
        var spinner: android.widget.Spinner? = null
        until("the status spinner") { spinner = message.findViewById(R.id.status_spinner); spinner?.isShown == true }
        // Index 2 of the spinner maps to the status stored as "closed".
        spinner!!.setSelection(2) // Closed
        until("the stored status") { stored("messages")["605"]!!.get("status").asString == "closed" }
        until("the confirmation") { message.getString(R.string.snackbar_changed_issue_status, "closed") in texts(message.window.decorView) }
    }
}
