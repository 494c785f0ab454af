/*
 * Gives Room access to the signup_requests table. A refresh swaps the whole table's contents in
 * one transaction, and readers observe the rows newest first or load one by id.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.SignupRequest

@Dao
abstract class BaseSignupRequestDao {
    @Query("DELETE FROM signup_requests")
    abstract fun deleteAll()

    /** Replaces the stored sign-up requests with the given list. */
    @Transaction
    open fun upsertAll(requests: List<SignupRequest>) {
        // Clearing first drops rows missing from the new list. Inside the transaction a failed
        // insert rolls the delete back, so the old rows stay.
        deleteAll()
        insert(requests)
    }

    /**
     * REPLACE lets a later duplicate id in the list win over an earlier one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(requests: List<SignupRequest>)

    @Query("SELECT * FROM signup_requests ORDER BY createdAt DESC")
    abstract fun observeAll(): LiveData<List<SignupRequest>>

    @Query("SELECT * FROM signup_requests WHERE id = :id")
    abstract suspend fun findById(id: String): SignupRequest

    @Delete
    abstract fun delete(request: SignupRequest)

    @Update
    abstract fun updateSignupRequest(request: SignupRequest)

    open fun insertSignupRequests(requests: List<SignupRequest>) = upsertAll(requests)

    open fun observeSignupRequests(): LiveData<List<SignupRequest>> = observeAll()

    open suspend fun fetchSignupRequest(id: String): SignupRequest = findById(id)
}
