/*
 * Reads and writes the stored page key of one list type at a time.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RemoteKeysDao {
    /**
     * Saving for an existing listType overwrites its row, since listType is the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKey(remoteKey: RemoteKeys)

    @Query("SELECT * FROM remote_keys WHERE listType = :listType")
    suspend fun getRemoteKey(listType: String): RemoteKeys?

    @Query("DELETE FROM remote_keys WHERE listType = :listType")
    suspend fun deleteRemoteKeys(listType: String)
}
