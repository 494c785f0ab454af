/*
 * Checks that MessageAdapter gives each kind of message a view type of its own. The test builds
 * the adapter with a listener that does nothing and gives it eight messages of different kinds. It
 * then runs the main looper and reads the view type of each position in order.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Alert
import com.ixretec.ixretec.api.model.DynamicSupply
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Question
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The timeline shows each kind of message in its own view: calendar-only events and non-alert incidents apart. */
@RunWith(RobolectricTestRunner::class)
class MessageAdapterTest {

    @Test
    fun eachKindOfMessageHasItsViewType() {
        // A dynamic proxy stands in for the listener, and its handler answers every call with
        // null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageActionListener2::class.java)) { _, _, _ -> null }
        val adapter = MessageAdapter(RuntimeEnvironment.getApplication(), listener as MessageActionListener2)
        // mapIndexed gives each item a distinct id, m0 to m7.
        adapter.items = listOf(
            Alert(), Message(), Event().apply { calendarOnly = false }, Event().apply { calendarOnly = true },
            DynamicSupply(), Question(), incident(true), incident(false)
        ).mapIndexed { i, message -> message.apply { id = "m$i" } }
        // Runs the main looper's pending work before itemCount and the view types are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        // The types follow the list order, so the calendar-only event gets 5 and the other event
        // 2, and the alert incident gets 7 and the other incident 6.
        assertEquals(listOf(0, 1, 2, 5, 3, 4, 7, 6), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    /**
     * The two incidents differ only in their IssueType's alert flag.
     */
    private fun incident(isAlert: Boolean) = Issue().apply { type = IssueType().apply { setIsAlert(isAlert) } }
}
