package app.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueV2

@Dao
abstract class IssueCache {

    /** Insert category list. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategories(creators: List<IssueCategory>)
    /** Delete all categories. */
    @Query("DELETE FROM issue_category")
    abstract fun clearCategories()

    /** Replace all categories. */
    @Transaction
    open fun replaceCategories(issues: List<IssueCategory>) {
        clearCategories()
        insertCategories(issues)
    }

    /** Insert single issue. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIssue(issue: IssueV2): Long
    @Update
    abstract fun updateIssue(issue: IssueV2)

    /** Insert issue list. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIssues(issues: List<IssueV2>)
    /** Delete all my issues. */
    @Query("DELETE FROM issue WHERE myIssue = 1")
    abstract fun clearMyIssues()
    /** Delete an issue (mine or not). */
    @Query("DELETE FROM issue WHERE issueId = :id")
    abstract fun deleteIssue(id: String)
    /** Delete all issues. */
    @Query("DELETE FROM issue")
    abstract fun clearAllIssues()

    /** Insert or update single issue. */
    @Transaction
    open fun insertIssueIfAbsent(issue: IssueV2) {
        val id = insertIssue(issue)
        if (id == -1L)
            updateIssue(issue)
    }

    /** Replace my or all issues with new data. */
    @Transaction
    open fun refreshIssues(issues: List<IssueV2>, isMine: Boolean) {
        if (isMine) clearMyIssues() else clearAllIssues()
        markMyIssues(issues, isMine)
    }

    /** Flag the issues as mine or not, then insert them. */
    fun markMyIssues(issues: List<IssueV2>, isMine: Boolean) {
        for (issue in issues) issue.isMyIssue = isMine
        insertIssues(issues)
    }

    /** Observe all categories. */
    @Query("SELECT * FROM issue_category")
    abstract fun observeAllCategories(): LiveData<List<IssueCategory>>
    /** Observe the categories under a parent. */
    @Query("SELECT * FROM issue_category WHERE parentCategory = :parent")
    abstract fun observeCategoriesByParent(parent: String): LiveData<List<IssueCategory>>
    /** Observe single issue. */
    @Query("SELECT * FROM issue WHERE issueId = :id")
    abstract fun observeIssue(id: String): LiveData<IssueV2>
    /** Observe my or all issues. */
    @Query("SELECT * FROM issue WHERE myIssue = :myIssue ORDER BY createdAt DESC")
    abstract fun issuesPagingSource(myIssue: Boolean): PagingSource<Int, IssueV2>
}
