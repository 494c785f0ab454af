package app.repository2

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.FootfallReport
import com.ixretec.ixretec.api.model.FootfallReportDTO
import com.ixretec.ixretec.api.services.FootfallApi
import com.ixretec.ixretec.db.IxretecDatabase

class FootfallReportBoundary(private val communityId: String,
                             private val footfallApi: FootfallApi,
                             db: IxretecDatabase) :
        PageBasedRemoteMediator<FootfallReportDTO, FootfallReport>(db, "footfall") {

    override suspend fun fetchPage(page: Int, pageSize: Int): List<FootfallReportDTO> {
        return footfallApi.getFootfallReports(communityId, page)
    }

    override suspend fun insertItems(items: List<FootfallReport>) {
        database.footfallDao().insertReports(items)
    }

    override suspend fun clearCachedItems() {
        database.footfallDao().clearReports(communityId)
    }

    override fun toItems(items: List<FootfallReportDTO>): List<FootfallReport> {
        return items.map {
            FootfallReport(it.id, it.title, it.description, it.createdAt, communityId)
        }
    }
}
