/*
 * Exercises the Room database in memory through its DAOs: accounts and environments, channels,
 * timeline messages and paged issues. Each test builds rows with the private factories at the
 * bottom, writes them through a DAO, then reads them back through that DAO's plain query, Flow,
 * LiveData or PagingSource. LiveData results are collected with the await extension, which idles
 * the main looper until a value arrives. A new database is built for each test instance and closed
 * after each test.
 */
package com.ixretec.ixretec.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Room
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueLocationType
import com.ixretec.ixretec.api.model.IssueV2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Room database, built as AppModule builds it, storing and reading rows through the DAO implementations. */
@RunWith(RobolectricTestRunner::class)
class IxretecDatabaseTest {

    /**
     * Main-thread queries are allowed because the tests call the DAOs directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IxretecDatabase::class.java)
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun accountAndActiveEnvironmentAreStoredAndReadBack() = runBlocking {
        db.accountDao().updateAccount(account("a1"))
        db.accountDao().updateAccount(account("a2"))
        // Two accounts were stored, and the one written last is the one expected back.
        assertEquals("a2", db.accountDao().getMyAccount()!!.id)

        val old = Environment("e1", "c1", "m1", community("Old town"), FullCompany(), true)
        db.environmentDao().insertEnvironment(old)
        // updateEnvironment gets both the old and the new row; e2 is built with isActive false.
        db.environmentDao().updateEnvironment(old, Environment("e2", "c2", "m2", community("Harbour"), FullCompany(), false))

        assertEquals("e2", db.environmentDao().observeEnvironment().first()!!.id)
        assertEquals("Harbour", db.environmentDao().observeCommunity().first().name)
        // Sorted by id, [e1, e2] maps to [false, true]: the new row is stored as active although
        // it was built inactive, and the old row has lost its flag.
        assertEquals(listOf(false, true), db.environmentDao().observeEnvironments().first().sortedBy { it.id }.map { it.isActive })
    }

    @Test
    fun channelsAreReplacedWithOneSelectedAndMarkedRead() = runBlocking {
        val dao = db.channelDao()
        // Two channels of group c1; the third argument names news as the selected one.
        dao.replaceChannels("c1", listOf(channel("mytimeline", 3), channel("news", 5)), "news")
        assertEquals("news", dao.getActiveChannel().await().id)

        // The selection moves to mytimeline, and the checks below expect news to lose it.
        dao.setActive("c1", "mytimeline")
        // markRead resets the channel's new count, 3 here, to 0.
        dao.markRead("mytimeline")
        val selected = dao.getChannel("c1", "mytimeline")!!
        assertTrue(selected.isSelected)
        assertEquals(0, selected.newCount)
        assertFalse(dao.getChannel("c1", "news")!!.isSelected)
        // A channel is looked up by group and id, so news under another group gives null.
        assertNull(dao.getChannel("other", "news"))
    }

    @Test
    fun timelineMessagesAreReplacedPerFilterAndReadBack() {
        val dao = db.dao()
        dao.insertList(listOf(message("m1", "news", true, 10), message("m2", "events", false, 20)))
        // Replacing for the mytimeline filter drops m1, the other row in my timeline, and keeps
        // m2, which is outside it.
        dao.replaceMessages(listOf(message("m3", "news", true, 30)), "mytimeline")

        // Expected order is m3 (score 30) before m2 (score 20); the recipient query returns just
        // the in-my-timeline row.
        assertEquals(listOf("m3", "m2"), dao.observeByAccount("c1").await().map { it.id })
        assertEquals(listOf("m3"), dao.observeByRecipient("c1").await().map { it.id })
        assertEquals("news", dao.observeById("m3").await().channelId)
        // m1 was replaced away, so counting it gives 0.
        assertEquals(0, dao.countByStatus("m1"))
    }

    @Test
    fun myIssuesArePagedAndTheSourceIsInvalidatedByNewIssues() = runBlocking {
        val dao = db.issueCache()
        dao.refreshIssues(listOf(issue("i1", 1), issue("i2", 2), issue("i3", 3)), true)
        // i1 to i3 are stored under the flag true and i9 under false; the paging source for true
        // must not see i9.
        dao.refreshIssues(listOf(issue("i9", 9)), false)

        val source = dao.issuesPagingSource(true)
        // A refresh with no key and a load size of 2 returns the two highest numbers, i3 and i2,
        // and reports one item after them.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("i3", "i2"), first.data.map { it.id })
        assertEquals(1, first.itemsAfter)
        // Appending from nextKey returns the remaining row and no further key.
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("i1"), next.data.map { it.id })
        assertNull(next.nextKey)

        // A newly inserted issue must invalidate the open source. The signal can arrive off the
        // test thread, so the loop polls every 10 ms for up to 5 s.
        dao.insertIssueIfAbsent(issue("i4", 4))
        val deadline = System.currentTimeMillis() + 5000
        while (!source.invalid && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(source.invalid)
    }

    /**
     * Registers a lasting observer, then idles the main looper every 10 ms until a non-null value
     * arrives or 5 s pass. A timeout or a null value makes the !! throw.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    private fun account(id: String) = Account(id, "Ann", "Ann", "Lee", null, "nl", Account.RightsEnum.USER,
        Account.Visibility.COMMUNITY, "Europe/Amsterdam", "m1", null)

    private fun community(name: String) = CommunityEntity().apply { this.name = name }

    private fun channel(id: String, newCount: Int) = Channel(id, id, "c1", null, null, true, true, true, newCount, 1,
        null, null, null, null, false, null, false, 0, 0, null, false)

    /**
     * Every message is put in group c1, the account the observe queries are called with.
     */
    private fun message(id: String, channelId: String, inMyTimeline: Boolean, score: Int) = CompleteMessage().apply {
        this.id = id
        inGroupId = "c1"
        this.channelId = channelId
        this.inMyTimeline = inMyTimeline
        this.score = score
    }

    private fun issue(id: String, number: Int) = IssueV2(number, "ISS", null, null, IssueLocationType.COMPANY, null,
        IssueCategory("cat", false, IssueCategory.Visibility.PUBLIC, "Waste", null, null), null, null, true, null).apply { this.id = id }
}
