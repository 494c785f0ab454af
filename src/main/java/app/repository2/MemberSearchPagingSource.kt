package app.repository2

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.SearchResult
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase
import kotlin.collections.CollectionsKt

class MemberSearchPagingSource(private val query:MembersRepository.MemberListQuery,
                               private val searchApi: CommunityApi,
                               db: IxretecDatabase
) :
    PageBasedRemoteMediator<SearchResult, AccountSearchResult>(db, "members_accounts") {

    override suspend fun clearCachedItems() {
        db.membersAccountsDao().clear()
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): SearchResult {
        return searchApi.searchMembers(query.communityId, CollectionsKt.j(), page, pageSize,query.type.toString(),query.includes)
    }

    override suspend fun insertItems(items: List<AccountSearchResult>) {
        return db.membersAccountsDao().insert(items)
    }

    override fun toItems(items: SearchResult): List<AccountSearchResult> {
        return items.accounts.map { AccountSearchResult(it.score?:0f,0,query.communityId,it.obj)  }
    }
}
