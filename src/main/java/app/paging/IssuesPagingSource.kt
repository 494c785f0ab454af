/*
 * Loads issue pages straight from the API with no cache, keying each page by the issueNumber of
 * its last item, which is sent as the next request's offset.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository2.IssueQuery
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.services.IssueReportingApi

class IssuesPagingSource(
    private val issueReportingApi: IssueReportingApi,
    private val issueQuery: IssueQuery,
) : PagingSource<Int, IssueV2>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IssueV2> {
        return try {
            val response = issueReportingApi.getIssues(
                issueQuery.communityId,
                offset = params.key,
                perPage = params.loadSize,
                queryMap = issueQuery.filters.toQueryMap()
            )
            val data = response.body()
            // The previous key is null, so only forward loads happen; an empty page gives a null
            // next key and ends paging. A last issueNumber of 57 makes the next request use offset
            // 57.
            LoadResult.Page(data!!, null, data.lastOrNull()?.issueNumber)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, IssueV2>): Int? {
        // Pages carry no previous key: refresh from the first page
        return null
    }
}
