/*
 * Holds the environments, one of which is marked active, and lets callers observe the list, the
 * active row or just its community column. Switching writes the old and new rows in one
 * transaction so the active flag moves atomically.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Environment
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EnvironmentDao {
    @Query("SELECT * FROM environments")
    abstract fun observeEnvironments(): Flow<MutableList<Environment>>

    /**
     * If several rows are active, LIMIT 1 returns one of them; with none active the Flow emits
     * null.
     */
    @Query("SELECT * FROM environments WHERE isActive = 1 LIMIT 1")
    abstract fun observeEnvironment(): Flow<Environment?>

    @Query("SELECT community FROM environments WHERE isActive = 1 LIMIT 1")
    abstract fun observeCommunity(): Flow<CommunityEntity>

    @Transaction
    open suspend fun replaceEnvironments(events: List<Environment>?) {
        clearEnvironments()
        insertEnvironments(events)
    }

    @Query("DELETE FROM environments")
    abstract suspend fun clearEnvironments()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEnvironments(events: List<Environment>?)

    // Stores the previous environment as deselected and the new one as selected.
    @Transaction
    open suspend fun updateEnvironment(oldEnvironment: Environment?, newEnvironment: Environment) {
        oldEnvironment?.apply {
            // The old row is rewritten with isActive false under its key; if it shares a key with
            // the new one, the next insert overrides it.
            insertEnvironment(copy(isActive = false))
        }
        insertEnvironment(newEnvironment.copy(isActive = true))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEnvironment(event: Environment?)

}
