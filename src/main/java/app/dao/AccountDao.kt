package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixretec.ixretec.api.model.Account
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: Account)

    @Update
    suspend fun updateAccount(account: Account)

    @androidx.room.Transaction
    suspend fun saveMyAccount(account: Account) {
        deleteAccount()
        insertAccount(account)
    }

    @Query("DELETE FROM account WHERE type = 'MY'")
    suspend fun deleteAccount()

    @Query("SELECT * FROM account WHERE type = 'MY'")
    fun observeAccount(): Flow<Account?>

    @Query("SELECT * FROM account WHERE type = 'MY'")
    suspend fun getMyAccount(): Account?

    @Query("SELECT * FROM account WHERE type = 'MY'")
    fun observeMyAccount(): LiveData<Account?>
}
