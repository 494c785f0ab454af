/*
 * Keeps one row per list type holding the next page key, which may be null.
 */
package app.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_keys")
data class RemoteKeys(
    @PrimaryKey val listType: String,
    val nextKey: Int?
)
