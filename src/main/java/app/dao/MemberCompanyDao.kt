/*
 * Room DAO of the memberCompanies table. Writes replace a company stored under the same key, and
 * getMember hands out a LiveData of one company by id, which is simply findLiveById.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixretec.ixretec.api.model.MemberCompanyEntity

@Dao
interface MemberCompanyDao {
    /**
     * A company whose key is already stored replaces the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(company: MemberCompanyEntity)

    @Update
    fun update(company: MemberCompanyEntity)

    @Query("SELECT * FROM memberCompanies WHERE id = :companyId")
    fun findLiveById(companyId: String): LiveData<MemberCompanyEntity>

    /** The chain id of a stored company, null when the company is not stored. */
    @Query("SELECT chainId FROM memberCompanies WHERE id = :companyId")
    fun findCompanyChainId(companyId: String): String?

    fun getMember(companyId: String): LiveData<MemberCompanyEntity> = findLiveById(companyId)
}
