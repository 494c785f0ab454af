/*
 * Supplies the member-search steps of a page-based remote mediator: searching a community's
 * members through the API, turning the companies or households in each response into ranked
 * search-result rows, storing them and clearing cached results of the queried entity type.
 */
package app.repository2

import retrofit2.Response
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SearchResult
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase
import app.paging.PageBasedRemoteMediator

class MembersSearchSource(private val query: MembersRepository.MemberListQuery, private val searchApi: CommunityApi, db: IxretecDatabase) :
    PageBasedRemoteMediator<SearchResult?, CompanySearchResult>(db, "members_entities") {

    override suspend fun clearCachedItems() {
        // If the query type maps to no EntityType, company results are cleared.
        db.searchResultDao().clearResultsByType(EntityType.Companion.fromValue(query.type.value) ?: EntityType.COMPANY)
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<SearchResult?> {
        return searchApi.searchMembers(query.communityId, query.query ?: emptyMap(), page, pageSize, query.type.toString(), query.include)
    }

    override suspend fun insertItems(items: List<CompanySearchResult>) {
        db.searchResultDao().insertCompanyResults(items)
    }

    override fun toItems(items: SearchResult?) : List<CompanySearchResult> {
        // Household queries read the households list; every other type reads companies.
        val resultItems = if (query.type == SearchResponseType.HOUSEHOLD) items!!.households else items!!.companies
        // The position within the page becomes the stored index, so each page starts again at 0; a
        // missing score becomes 0.
        return resultItems.mapIndexed { idx, sr -> CompanySearchResult(sr.score ?: 0f, idx, query.communityId, sr.obj as Company)}
    }

}
