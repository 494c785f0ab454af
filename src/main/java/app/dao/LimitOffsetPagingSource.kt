/*
 * load switches to Room's query executor, registers the table observer on the first call, and then
 * runs a COUNT query and a LIMIT/OFFSET query over the same wrapped source SQL inside one
 * transaction, so the count and the page agree. Keys are item positions: prevKey and nextKey mark
 * the edges of the loaded window, and itemsBefore and itemsAfter come from the count.
 */
package app.dao

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages the rows of a Room query with LIMIT and OFFSET; the DAO implementations subclass it and
 * convert the rows. It invalidates itself when one of the given tables changes.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    private val observing = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override val jumpingSupported: Boolean
        get() = true

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            // compareAndSet adds the observer only once, even when loads run concurrently. It is a
            // weak observer, so the tracker does not keep this source alive.
            if (observing.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
            val page = db.runInTransaction<LoadResult<Int, Value>> { loadPage(params) }
            // If a table change invalidated the source during the load, Invalid is returned so
            // Paging discards the page and builds a new source.
            if (invalid) LoadResult.Invalid() else page
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") { if (it.moveToFirst()) it.getInt(0) else 0 }
        val key = params.key ?: 0
        // With count 100 and loadSize 20: Append at key 40 gives offset 40 and rows 40 to 59.
        // Prepend at key 40 gives offset 20 and limit 20. Prepend at key 10 gives offset 0 and
        // limit 10. Refresh at key 120 (120 ≥ 100) gives offset 80, the last full page.
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset") { convertRows(it) }
        val end = offset + rows.size
        // Rows 40 to 59 out of 100 give prevKey 40, nextKey 60, itemsBefore 40 and itemsAfter 40.
        // nextKey is null when the page is empty or reaches the end.
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset > 0 && rows.isNotEmpty()) offset else null,
            nextKey = if (rows.isEmpty() || end >= count) null else end,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - end)
        )
    }

    private fun <R> query(sql: String, read: (Cursor) -> R): R {
        // Each helper query gets its own pooled statement with the source's arguments copied in,
        // so sourceQuery itself is never run or released here.
        val query = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Centres the refresh on the anchor. For example, anchor 50 with initialLoadSize 60 gives key
     * 50 − 30 = 20, clamped at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
