/*
 * Gives callers footfall data for a community. The chart comes straight from the network as a
 * LiveData of Resource. A single report is read only from the local database. The report list is
 * paged out of the database while FootfallReportBoundary fills it from the API. That paging path
 * works because the boundary stamps each report with the same communityId that the DAO paging
 * source filters on.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.FootfallChart
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.services.FootfallApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call

class FootfallRepository(
        private val footfallApi: FootfallApi,
        private val db: IxretecDatabase
) {
    fun getFootfallChart(communityId: String,
                         from: String?,
                         to: String?,
                         period: String?): LiveData<Resource<FootfallChart>> {
        // This is a network-only resource, so the chart is not cached. from, to and period are
        // passed to the API exactly as given, including null.
        return object : NetworkOnlyResource<FootfallChart>() {
            override fun createCall(): Call<FootfallChart> {
                return footfallApi.getFootfallChart(communityId, from, to, period)
            }
        }.asLiveData
    }

    suspend fun getFootfallReport(reportId: String): FootfallReport? {
        // Reads the local cache only, with no network call. It returns null when no report with
        // this id has been stored.
        return db.footfallReportDao().getReport(reportId)
    }

    /**
     * Each call builds a new Pager with its own boundary. Pages hold 12 items with no
     * placeholders, and the displayed rows always come from the DAO paging source for this
     * community.
     */
    fun getFootfallReports(communityId: String): LiveData<PagingData<FootfallReport>> {
        return Pager(
                config = PagingConfig(pageSize = 12, enablePlaceholders = false),
                remoteMediator = FootfallReportBoundary(communityId, footfallApi, db),
                pagingSourceFactory = { db.footfallReportDao().reportsPagingSource(communityId) }
        ).liveData
    }
}
