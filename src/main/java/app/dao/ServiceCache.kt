/*
 * Room DAO caching services per community. Fresh lists arrive through replaceServices, which
 * deletes the community's rows and inserts the new list in one transaction. Services missing from
 * the new list therefore disappear instead of lingering. Reads are LiveData that Room re-runs when
 * the service table changes, filtered by community, status, type or id.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Service

@Dao
abstract class ServiceCache {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertService(service: Service)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertServices(services: List<Service>)
    @Update
    abstract fun updateService(service: Service)

    @Query("DELETE FROM service WHERE communityId = :communityId")
    abstract fun deleteByCommunity(communityId: String)

    /** Replace all services for the given community with the latest list. */
    @Transaction
    open fun replaceServices(communityId: String, services: List<Service>) {
        deleteByCommunity(communityId)
        insertServices(services)
    }

    @Query("SELECT * FROM service WHERE communityId = :communityId")
    abstract fun observeServices(communityId: String): LiveData<List<Service>>

    /**
     * Compares status with the literal 'ACTIVE' using SQLite's default case-sensitive match, so
     * 'active' is not returned.
     */
    @Query("SELECT * FROM service WHERE communityId = :communityId AND status = 'ACTIVE'")
    abstract fun observeActiveServices(communityId: String): LiveData<List<Service>>

    @Query("SELECT * FROM service WHERE communityId = :communityId AND type = :type")
    abstract fun observeServiceByType(communityId: String, type: String): LiveData<Service>

    @Query("SELECT * FROM service WHERE id = :id")
    abstract fun observeService(id: String): LiveData<Service>
}
