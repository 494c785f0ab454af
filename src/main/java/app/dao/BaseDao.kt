/*
 * Generic base for Room DAOs of entity T. Subclasses supply clear(), which replaceAll runs before
 * insertList in one transaction.
 */
package app.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {
    @Transaction
    open fun replaceAll(events: List<T>) {
        clear()
        insertList(events)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(list: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMany(vararg event: T)

    /**
     * Matches rows by primary key and changes only existing ones; an entity with no matching row
     * is not written.
     */
    @Update
    abstract fun upsert(entity: T)

    abstract fun clear()
}
