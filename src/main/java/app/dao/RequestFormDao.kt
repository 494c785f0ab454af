/*
 * Room DAO of request forms and submissions. Forms are replaced per service and observed as
 * LiveData or Flow. Submissions are upserted by trying an ignoring insert and updating on
 * conflict, then read one by one or paged by status, assignment and the isMySubmission flag. The
 * plain methods at the end only delegate to the annotated queries.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import kotlinx.coroutines.flow.Flow

@Dao
interface RequestFormDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForms(forms: List<RequestForm>)

    @Query("DELETE FROM request_forms WHERE serviceId = :serviceId")
    fun deleteFormsByService(serviceId: String)

    /** Replaces the forms of a service. */
    @Transaction
    fun replaceForms(forms: List<RequestForm>, serviceId: String) {
        // Deleting first drops the forms of the service that are absent from the new list. The new
        // forms are then inserted as given, whatever serviceId they carry, and each one replaces
        // any row with the same key.
        deleteFormsByService(serviceId)
        insertForms(forms)
    }

    @Query("SELECT * FROM request_forms WHERE serviceId = :serviceId")
    fun observeFormsLive(serviceId: String): LiveData<List<RequestForm>>

    @Query("SELECT * FROM request_forms WHERE id = :id")
    fun observeForms(id: String): Flow<RequestForm?>

    /**
     * With IGNORE, a conflicting insert returns -1 instead of a row id. upsertSubmission relies on
     * this.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSubmission(submission: RequestSubmission): Long

    @Update
    suspend fun updateSubmission(submission: RequestSubmission)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubmissions(submissions: List<RequestSubmission>)

    /** Inserts the submission, or updates it when it is already stored. */
    @Transaction
    suspend fun upsertSubmission(submission: RequestSubmission) {
        // Example: a new submission gets a row id such as 7 and is left as it is. One already
        // stored returns -1 and is updated instead.
        if (insertSubmission(submission) == -1L) updateSubmission(submission)
    }

    @Query("DELETE FROM request_submissions WHERE serviceId = :serviceId AND isMySubmission = :isMySubmission")
    fun deleteSubmissionsByService(serviceId: String, isMySubmission: Boolean)

    @Query("SELECT id FROM request_submissions WHERE id = :id LIMIT 1")
    suspend fun findSubmissionId(id: String): String?

    @Query("SELECT * FROM request_submissions WHERE id = :id LIMIT 1")
    suspend fun getSubmission(id: String): RequestSubmission?

    @Query("SELECT * FROM request_submissions WHERE id = :id")
    fun observeSubmission(id: String): Flow<RequestSubmission?>

    /**
     * Oldest first, and only PENDING submissions with isAssigned 1 and isMySubmission 0.
     */
    @Query("SELECT * FROM request_submissions WHERE serviceId = :serviceId AND status = 'PENDING' AND isAssigned = 1 AND isMySubmission = 0 ORDER BY createdAt ASC")
    fun pendingSubmissionsPagingSource(serviceId: String): PagingSource<Int, RequestSubmission>

    @Query("SELECT * FROM request_submissions WHERE serviceId = :serviceId AND status = 'USER_INPUT' AND isMySubmission = 1 ORDER BY createdAt ASC")
    fun userInputSubmissionsPagingSource(serviceId: String): PagingSource<Int, RequestSubmission>

    /**
     * There is no ORDER BY, so page order is whatever SQLite returns.
     */
    @Query("SELECT * FROM request_submissions WHERE serviceId = :serviceId AND isMySubmission = :isMySubmission")
    fun forwardSubmissionsPagingSource(serviceId: String, isMySubmission: Boolean): PagingSource<Int, RequestSubmission>

    /**
     * Newest first, at most limit rows. A limit of 0 yields none, and in SQLite a negative limit
     * means no limit.
     */
    @Query("SELECT * FROM request_submissions WHERE serviceId = :serviceId AND isMySubmission = :isMySubmission ORDER BY createdAt DESC LIMIT :limit")
    fun forwardSubmissionsPagingSourceLimited(serviceId: String, isMySubmission: Boolean, limit: Int): PagingSource<Int, RequestSubmission>

    fun formsPagingSource(serviceId: String) = pendingSubmissionsPagingSource(serviceId)

    fun submissionsPagingSource(serviceId: String) = userInputSubmissionsPagingSource(serviceId)

    fun mySubmissionsPagingSource(serviceId: String, isMySubmission: Boolean) =
        forwardSubmissionsPagingSource(serviceId, isMySubmission)

    fun limitedSubmissionsPagingSource(serviceId: String, isMySubmission: Boolean, limit: Int) =
        forwardSubmissionsPagingSourceLimited(serviceId, isMySubmission, limit)

    /**
     * Deletes only the service's submissions with the given isMySubmission value and keeps the
     * others.
     */
    fun clearService(serviceId: String, isMySubmission: Boolean) = deleteSubmissionsByService(serviceId, isMySubmission)
}
