/*
 * Checks how CalendarViewModel turns stored events into list items, using an in-memory Room
 * database and an EventRepository whose three executors run every task on the calling thread. Two
 * events are stored, one dated today and one on the first day of next month. The test then polls
 * the main looper until the items LiveData delivers data and compares event ids and header titles
 * in their order.
 */
package com.ixretec.ixretec.ui.events

import android.os.Looper
import androidx.room.Room
import app.navigation.directions.AppExecutors
import app.query.EventsQuery
import app.repository2.EventRepository
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.services.EventsApi
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.db.IxretecDatabase
import items.HeaderItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executor

/** The calendar lists the stored events oldest first, with a month header above each month after the current one. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {

    @Test
    fun laterMonthsGetAHeaderAndTheCurrentMonthNone() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IxretecDatabase::class.java)
            .allowMainThreadQueries().build()
        val day = SimpleDateFormat("yyyy-MM-dd")
        val now = Calendar.getInstance()
        // The day is set to 1 before a month is added, so 31 January becomes 1 January and then 1
        // February, the first day of the next month.
        val next = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        db.eventDao().insertEventList(listOf(event("e1", day.format(now.time)), event("e2", day.format(next.time))))
        // This executor runs each task right away on the caller, so repository work finishes
        // inside the call that posts it.
        val direct = Executor { it.run() }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(EventsApi::class.java)
        val viewModel = CalendarViewModel(EventRepository(AppExecutors(direct, direct, direct), api, db.eventDao(), db.dao(),
            CompleteMessageTransformer()), null)

        // The filter is applied before observing; the observer registered next still receives the
        // latest value the LiveData holds.
        viewModel.applyFilter("c1", EventsQuery())
        var items: List<Any>? = null
        viewModel.items.observeForever { items = it.data }
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms, idling the main looper each round so posted LiveData values
        // reach the observer; if the deadline passes with no items, the !! below fails the test.
        while (items.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Expected order: today's event with no header, then a header made of next month's full
        // name and year in the MMMM yyyy pattern, then that month's event.
        assertEquals(listOf("e1", SimpleDateFormat("MMMM yyyy").format(next.time), "e2"),
            items!!.map { if (it is HeaderItem) it.title else (it as Event).id })
        db.close()
    }

    private fun event(id: String, date: String) = Event().apply {
        this.id = id
        this.date = date
    }
}
