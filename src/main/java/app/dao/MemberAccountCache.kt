/*
 * Room DAO for member_accounts rows, written with replace on conflict and read as LiveData, either
 * by id or by companyId. replaceAccountsForMessage swaps out a set of rows by deleting and then
 * inserting inside one transaction, so readers never see the half-done state.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.MemberAccount

@Dao
abstract class MemberAccountCache {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAccount(account: MemberAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAccounts(accounts: List<MemberAccount>)

    @Update
    abstract suspend fun updateAccount(account: MemberAccount)

    @Query("SELECT * FROM member_accounts WHERE id = :id")
    abstract fun observeAccount(id: String): LiveData<MemberAccount?>

    /**
     * The msgId argument is compared with the companyId column, so this deletes every account of
     * that company id.
     */
    @Query("DELETE FROM member_accounts WHERE companyId = :msgId")
    abstract fun deleteByMessageId(msgId: String)

    @Transaction
    open fun replaceAccountsForMessage(msgId: String, accounts: List<MemberAccount>) {
        // Deleting first drops accounts missing from the new list; REPLACE inserts then overwrite
        // any remaining key clashes.
        deleteByMessageId(msgId)
        insertAccounts(accounts)
    }

    @Query("SELECT * FROM member_accounts WHERE companyId = :companyId")
    abstract fun observeAccountsByCompany(companyId: String): LiveData<List<MemberAccount>>
}
