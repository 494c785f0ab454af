/*
 * Room DAO for the account table, used as holding one row. Writes replace the whole table, and
 * every read takes one row via LIMIT 1, as a suspend call, a Flow or LiveData.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixretec.ixretec.api.model.Account
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: Account)

    @androidx.room.Transaction
    suspend fun updateAccount(account: Account) = saveMyAccount(account)

    @androidx.room.Transaction
    suspend fun saveMyAccount(account: Account) {
        // The delete and insert commit together, so a failed insert leaves the previous row in
        // place.
        deleteAccount()
        insertAccount(account)
    }

    @Query("DELETE FROM account")
    suspend fun deleteAccount()

    @Query("SELECT * FROM account LIMIT 1")
    fun observeAccount(): Flow<Account?>

    @Query("SELECT * FROM account LIMIT 1")
    suspend fun getMyAccount(): Account?

    @Query("SELECT * FROM account LIMIT 1")
    fun observeMyAccount(): LiveData<Account?>
}
