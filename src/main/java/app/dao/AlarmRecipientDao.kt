/*
 * Keeps a local table of alarm recipients and exposes it as observable queries, where a recipient
 * with a mobile phone counts as active. Writes either touch single rows or swap the whole table
 * through transactional helpers that clear it first and then insert.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AlarmRecipientDao {
    @Transaction
    open fun replaceRecipients(list: List<AlarmRecipientCompany>) {
        // Clearing and inserting share one transaction, so a failed insert rolls back the delete
        // and the old list stays.
        deleteAllRecipients()
        insertRecipients(list)
    }

    @Query("SELECT * FROM company_alarm_recipient_table ORDER BY firstName ASC")
    abstract fun observeRecipients(): LiveData<List<AlarmRecipientCompany>>

    /**
     * Rows with a null mobilePhone are left out here and in the count below.
     */
    @Query("SELECT * FROM company_alarm_recipient_table WHERE mobilePhone IS NOT NULL")
    abstract fun observeActiveRecipients(): LiveData<List<AlarmRecipientCompany>>

    @Query("SELECT COUNT(id) FROM company_alarm_recipient_table WHERE mobilePhone IS NOT NULL")
    abstract fun observeRecipientCount(): Flow<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecipient(recipient: AlarmRecipientCompany?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecipients(list: List<AlarmRecipientCompany?>?)

    @Query("DELETE FROM company_alarm_recipient_table")
    abstract fun deleteRecipients()

    @Query("SELECT * FROM company_alarm_recipient_table")
    abstract fun observeAllRecipients(): LiveData<List<AlarmRecipientCompany>>

    @Transaction
    @Query("DELETE FROM company_alarm_recipient_table")
    abstract fun deleteAllRecipients()

    @Query("DELETE FROM company_alarm_recipient_table WHERE id = :id")
    abstract fun deleteRecipient(id: String)

    @Transaction
    open fun appendRecipients(list: List<AlarmRecipientCompany?>) {
        // The whole table is cleared first, so afterwards it holds only the given list.
        deleteRecipients()
        insertRecipients(list)
    }
}
