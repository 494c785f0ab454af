/*
 * Room DAO of the events table. Callers observe all events newest first through events and write
 * through the open wrappers, which pass straight to the annotated insert, update and delete
 * methods. replaceAll runs a delete of every row and then a batch insert inside one transaction.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Event

@Dao
abstract class EventDaoBase {
    @Query("DELETE FROM events")
    abstract fun deleteAllEvents()

    /** Replaces the stored events with the given list. */
    @Transaction
    open fun upsertEvents(events: List<Event>) {
        // Clearing first drops the events that are missing from the new list. For example, with A
        // and B stored, replacing with B and C leaves only B and C.
        deleteAllEvents()
        insertEventList(events)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEventList(events: List<Event>)

    @Query("SELECT * FROM events ORDER BY date DESC")
    abstract fun observeEvents(): LiveData<List<Event>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvents(vararg events: Event)

    @Update
    abstract fun updateEvent(event: Event)

    open val events: LiveData<List<Event>>
        get() = observeEvents()

    open fun insertMany(vararg events: Event) = insertEvents(*events)

    /**
     * A stored event with the same key is replaced, through the REPLACE strategy of insertEvents.
     */
    open fun upsert(event: Event) = insertEvents(event)

    open fun replaceAll(events: List<Event>) = upsertEvents(events)

    open fun insertList(events: List<Event>) = insertEventList(events)
}
