/*
 * Room DAO for the issues table, offering REPLACE inserts, an update, a full clear, and a LiveData
 * list ordered by descending score.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Issue

@Dao
abstract class IssueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertVarargs(vararg issues: Issue)

    @Update
    abstract fun updateIssue(issue: Issue)

    @Query("DELETE FROM issues")
    abstract fun clear()

    @Transaction
    open fun replaceAll(items: List<Issue>) {
        clear()
        insertList(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(list: List<Issue>)

    @Query("SELECT * FROM issues ORDER BY score DESC")
    abstract fun findAllLive(): LiveData<List<Issue>>
}
