package com.ixretec.ixretec.ui.message_write

import android.app.Activity
import android.view.View
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.clickText
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.journal
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.started
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.stored
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.texts
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen: the writer's steps are pages of a pager, without scrolling of their own. */
@Config(qualifiers = "w411dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class WriteJobsTest {
    /** The writer as the Messages tab's write button opens it for [email]. */
    private fun openWriter(email: String, password: String): Activity {
        val main = AppStart.logIn(email, password).get()
        journal(main)
        main.findViewById<View>(R.id.fabWrite).performClick()
        return Robolectric.buildActivity(MessageWriteActivity::class.java, started(MessageWriteActivity::class.java)).setup().get()
    }

    /** Taps [text] once the writer shows it. */
    private fun tap(writer: Activity, id: Int, text: String) {
        until("\"$text\"") { texts(writer.findViewById(id)).contains(text) }
        clickText(writer.findViewById(id), text)
    }

    /** J20: from the Messages tab's write button a manager writes a news message in a channel and publishes it. */
    @Test
    fun j20_writeAndPublishANewsMessage() {
        val writer = openWriter("anna@northwind.test", "manager123")
        tap(writer, R.id.channelList, "News")
        writer.findViewById<View>(R.id.next_button).performClick()
        tap(writer, R.id.messageTypeList, "News")
        writer.findViewById<View>(R.id.next_button).performClick()
        until("the form") { writer.findViewById<View>(R.id.editTextMessagTitle)?.isShown == true }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Parking closed on Monday")
        AppStart.enter(writer, R.id.editTextMessagContent, "The north parking lot is closed for cleaning.")
        writer.findViewById<View>(R.id.confirm_button).performClick()
        until("the published message") { stored("messages").values.any { it.get("title")?.asString == "Parking closed on Monday" } }
        val sent = stored("messages").values.first { it.get("title")?.asString == "Parking closed on Monday" }
        assertEquals("500", sent.get("channel_id").asString)
        until("the writer to close") { writer.isFinishing }
    }
}
