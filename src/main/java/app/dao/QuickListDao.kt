/*
 * Stores quick lists keyed by id and tagged with a community id, observed as a Flow per community
 * or as LiveData for one list. The raw insert and update are protected, so outside callers write a
 * single list through refreshGroup and a whole set through replaceGroups, which clears the table
 * first.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.QuickList
import kotlinx.coroutines.flow.Flow

@Dao
abstract class QuickListDao {
    /**
     * The parameter is matched against communityId, so this returns every list of one community.
     */
    @Query("SELECT * FROM quick_list_table WHERE communityId = :groupId")
    abstract fun observeGroups(groupId: String): Flow<List<QuickList>>

    @Query("SELECT * FROM quick_list_table WHERE id = :id")
    abstract fun observeGroup(id: String): LiveData<QuickList>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertGroup(group: QuickList?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun updateGroup(group: QuickList?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertGroups(groups: List<QuickList?>?)

    @Transaction
    @Query("DELETE FROM quick_list_table")
    abstract suspend fun clearGroups()

    @Transaction
    open suspend fun replaceGroups(groups: List<QuickList?>?) {
        clearGroups()
        insertGroups(groups)
    }

    @Transaction
    open fun refreshGroup(groups: QuickList) {
        insertGroup(groups)
        updateGroup(groups)
    }
}
