/*
 * Feeds member search results for one community into the local cache through a page-based remote
 * mediator. Each page is fetched from the community API, converted to account rows tagged with the
 * query's community, and inserted into the search-result table. Clearing the cache empties that
 * whole table through the DAO.
 */
package app.repository2

import retrofit2.Response
import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.SearchResult
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase

class MemberSearchPagingSource(private val query:MembersRepository.MemberListQuery,
                               private val searchApi: CommunityApi,
                               db: IxretecDatabase
) :
    PageBasedRemoteMediator<SearchResult?, AccountSearchResult>(db, "members_accounts") {

    override suspend fun clearCachedItems() {
        db.searchResultDao().clearSearchResults()
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<SearchResult?> {
        return searchApi.searchMembers(query.communityId, emptyMap(), page, pageSize,query.type.toString(),query.include)
    }

    override suspend fun insertItems(items: List<AccountSearchResult>) {
        return db.searchResultDao().insertAccountResults(items)
    }

    /**
     * Assumes the page body is non-null and throws a NullPointerException otherwise; a missing
     * score becomes 0f, and the second constructor argument is always 0.
     */
    override fun toItems(items: SearchResult?): List<AccountSearchResult> {
        return items!!.accounts.map { AccountSearchResult(it.score?:0f,0,query.communityId,it.obj)  }
    }
}
