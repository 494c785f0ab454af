/*
 * Room DAO caching footfall reports per community. Lists are inserted with replace on conflict and
 * cleared per community. Reports are read back newest first through a PagingSource, or singly by
 * id.
 */
package app.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixretec.ixretec.api.model.FootfallReport

@Dao
interface FootfallReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReports(repos: List<FootfallReport>)

    @Query("DELETE FROM footfall_reports WHERE communityId = :communityId")
    suspend fun deleteReportsForCommunity(communityId: String)

    @Query("SELECT * FROM footfall_reports WHERE communityId = :communityId ORDER BY createdAt DESC")
    fun reportsPagingSource(communityId: String): PagingSource<Int, FootfallReport>

    @Query("SELECT * FROM footfall_reports WHERE id = :id")
    suspend fun getReport(id: String): FootfallReport?

    suspend fun clearReports(communityId: String) = deleteReportsForCommunity(communityId)
}
