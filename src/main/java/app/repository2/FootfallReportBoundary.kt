/*
 * Supplies the footfall-report hooks of a page-based remote mediator for one community. Pages of
 * report DTOs are fetched from the footfall API, mapped to FootfallReport rows tagged with that
 * community, inserted through the report DAO, and cleared per community.
 */
package app.repository2

import retrofit2.Response
import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.model.FootfallReportDTO
import com.ixretec.ixretec.api.services.FootfallApi
import com.ixretec.ixretec.db.IxretecDatabase

class FootfallReportBoundary(private val communityId: String,
                             private val footfallApi: FootfallApi,
                             db: IxretecDatabase) :
        PageBasedRemoteMediator<List<FootfallReportDTO>, FootfallReport>(db, "footfall") {

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<FootfallReportDTO>> {
        return footfallApi.getFootfallReports(communityId, page)
    }

    override suspend fun insertItems(items: List<FootfallReport>) {
        db.footfallReportDao().insertReports(items)
    }

    override suspend fun clearCachedItems() {
        // Deletes only this community's reports, so cached reports belonging to other communities
        // stay in the shared table.
        db.footfallReportDao().deleteReportsForCommunity(communityId)
    }

    override fun toItems(items: List<FootfallReportDTO>): List<FootfallReport> {
        return items.map {
            // The community id is not read from the DTO. Every mapped report is stamped with this
            // mediator's communityId, which is the key the community-scoped delete and the
            // repository's paging source filter by.
            FootfallReport(it.id, it.title, it.description, it.createdAt, communityId)
        }
    }
}
