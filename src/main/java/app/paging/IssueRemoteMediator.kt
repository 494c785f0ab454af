/*
 * Pages issues from the reporting API into the local Room cache for the Paging library, acting on
 * refresh and append and ending prepend at once. Each load picks an offset, fetches a page sized
 * from the paging config, writes it inside one database transaction and reports whether more pages
 * may follow. The IssueQuery supplies the community id and filters for both the request and the
 * cache refresh.
 */
package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.repository2.IssueQuery
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.db.IxretecDatabase
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class IssueRemoteMediator constructor(
    private val issueQuery: IssueQuery,
    private val issueReportingApi: IssueReportingApi,
    private val db: IxretecDatabase,
) : RemoteMediator<Int, IssueV2>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, IssueV2>): MediatorResult {
        try {
            // This value becomes the request offset: null on refresh starts from the beginning,
            // while append continues from the issueNumber of the last item the PagingState holds.
            val issueNumber: Int? = when (loadType) {
                LoadType.REFRESH -> null
                // Prepend is never fetched, so the list only grows at its end.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()

                    // Nothing loaded yet, so there is nothing to append after.
                    if (lastItem == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }

                    lastItem.issueNumber
                }
            }

            // The same size is compared with the returned count below to decide whether paging has
            // ended.
            val loadSize = when (loadType) {
                LoadType.REFRESH -> state.config.initialLoadSize
                else -> state.config.pageSize
            }

            val response = issueReportingApi.getIssues(
                issueQuery.communityId,
                offset = issueNumber,
                perPage = loadSize,
                queryMap = issueQuery.filters.toQueryMap()
            )

            if (!response.isSuccessful) {
                return MediatorResult.Error(HttpException(response))
            }

            val items = response.body()!!

            // The transaction commits the refresh or the appended insert as one unit.
            db.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    db.issueCache().refreshIssues(items, issueQuery.filters.myIssues)
                } else {
                    db.issueCache().insertIssues(items)
                }
            }

            // With a loadSize of 20, a page of 12 items ends paging, while a full 20 lets another
            // append run.
            return MediatorResult.Success(endOfPaginationReached = items.isEmpty() || items.size < loadSize)
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
