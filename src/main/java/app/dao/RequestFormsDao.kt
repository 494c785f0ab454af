/*
 * Caches request forms and submissions in Room, scoped by service. Forms are refreshed wholesale
 * per service through a transactional delete-then-insert. Submissions are written one at a time
 * through an insert-or-update pair, or in bulk with replace. The isMine flag splits each service's
 * submissions into two sets for deletion and paging. Reads come back as LiveData, Flow or paging
 * sources, and list queries sort newest first by createdAt.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import kotlinx.coroutines.flow.Flow

@Dao
interface RequestFormsDao {
    // ========== Forms ==========

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertForms(forms: List<RequestForm>)

    @Query("DELETE FROM request_form WHERE serviceId = :serviceId")
    fun deleteFormsByService(serviceId: String)

    /**
     * Replaces the forms of a service: [deleteFormsByService] followed by
     * [insertForms].
     */
    @Transaction
    fun replaceFormsForService(repos: List<RequestForm>, serviceId: String) {
        // Deleting first drops forms missing from the new list, and the transaction keeps readers
        // from ever seeing the service with no forms between the two steps.
        deleteFormsByService(serviceId)
        insertForms(repos)
    }

    /**
     * Room re-emits whenever request_form changes, so the list stays current without a manual
     * reload.
     */
    @Query("SELECT * FROM request_form WHERE serviceId = :serviceId ORDER BY createdAt DESC")
    fun observeFormsLive(serviceId: String): LiveData<List<RequestForm>>

    /**
     * Emits null while no form has this id.
     */
    @Query("SELECT * FROM request_form WHERE formId = :formId")
    fun observeForms(formId: String): Flow<RequestForm?>

    @Query("SELECT * FROM request_submission WHERE serviceId = :serviceId ORDER BY createdAt DESC")
    fun formsPagingSource(serviceId: String): PagingSource<Int, RequestSubmission>

    // ========== Submissions ==========

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSubmission(submission: RequestSubmission): Long

    @Update
    suspend fun updateSubmission(submission: RequestSubmission)

    @Delete
    suspend fun deleteSubmission(submission: RequestSubmission)

    /**
     * Removes only one side of the isMine split, so refreshing one's own submissions leaves the
     * other submissions of that service stored.
     */
    @Query("DELETE FROM request_submission " +
        "WHERE serviceId = :serviceId AND isMine = :isMine")
    fun deleteSubmissions(serviceId: String, isMine: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubmissions(submissions: List<RequestSubmission>)

    /** Inserts the submission, or updates it when the insert is ignored. */
    @Transaction
    suspend fun upsertSubmission(submission: RequestSubmission) {
        val id = insertSubmission(submission)
        // Room returns -1 when IGNORE skipped the row because its key already exists; the update
        // then rewrites that row in place rather than the delete-and-reinsert that REPLACE
        // performs.
        if (id == -1L) {
            updateSubmission(submission)
        }
    }

    /**
     * Selects only the key, so a non-null result just means the submission is stored.
     */
    @Query("SELECT submissionId FROM request_submission WHERE submissionId = :submissionId")
    suspend fun findSubmissionId(submissionId: String): String?

    @Query("SELECT * FROM request_submission WHERE submissionId = :submissionId")
    suspend fun getSubmission(submissionId: String): RequestSubmission?

    @Query("SELECT * FROM request_submission WHERE submissionId = :submissionId")
    fun observeSubmission(submissionId: String): Flow<RequestSubmission?>

    @Query(
        "SELECT * FROM request_submission " +
            "WHERE serviceId = :serviceId AND isMine = :isMine " +
            "ORDER BY createdAt DESC"
    )
    fun submissionsPagingSource(
        serviceId: String,
        isMine: Boolean
    ): PagingSource<Int, RequestSubmission>

    @Query(
        "SELECT * FROM request_submission " +
            "WHERE serviceId = :serviceId " +
            "ORDER BY createdAt DESC"
    )
    fun serviceSubmissionsPagingSource(serviceId: String): PagingSource<Int, RequestSubmission>

    /**
     * LIMIT caps the whole result, not one page: with 12 matching rows and count 5, only the
     * newest 5 are ever paged, and count 0 yields nothing.
     */
    @Query(
        "SELECT * FROM request_submission " +
            "WHERE serviceId = :serviceId AND isMine = :isMine " +
            "ORDER BY createdAt DESC LIMIT :count"
    )
    fun limitedSubmissionsPagingSource(
        serviceId: String,
        isMine: Boolean,
        count: Int
    ): PagingSource<Int, RequestSubmission>
}
