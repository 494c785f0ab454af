/*
 * Loads page-numbered API results into the Room database for Paging 3, saving under listKey the
 * page to fetch next. load picks the page: 1 on refresh, the saved key on append, and on prepend
 * it returns at once. Subclasses fetch the page with fetchPage, convert the body with toItems and
 * store it with insertItems. The next page number comes from the "page" parameter of the Link
 * header's next URL. A refresh clears the saved key and the cached items in the same transaction
 * that writes the new ones.
 */
package app.paging

import android.net.Uri
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.dao.RemoteKeys
import com.ixretec.ixretec.api.utils.PageLinks
import com.ixretec.ixretec.db.IxretecDatabase
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

abstract class PageBasedRemoteMediator<ApiType, Type : Any>(
    protected val db: IxretecDatabase,
    private val listKey: String,
    private val maxCount: Int? = null
) : RemoteMediator<Int, Type>() {

    override suspend fun initialize() = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Type>
    ): MediatorResult {
        val remoteKey= db.remoteKeysDao().getRemoteKey(listKey)
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> {
                return MediatorResult.Success(true)
            }
            LoadType.APPEND -> {
                // With no saved row, it reports that more may follow (Success(false)). A saved row
                // whose nextKey is null means the list has ended (Success(true)).
                remoteKey?.nextKey ?: return MediatorResult.Success(remoteKey != null)
            }
        }

        return try {
            val pageSize = if (loadType == LoadType.REFRESH) {
                state.config.initialLoadSize
            } else {
                state.config.pageSize
            }
            val response = fetchPage(page, pageSize)
            // A non-2xx response is thrown as HttpException, and the catch below turns it into
            // MediatorResult.Error.
            if (!response.isSuccessful) throw HttpException(response)
            val nextPageLink = PageLinks(response.headers().get("Link"))
            val nextPage = nextPageLink.next?.let {
                Uri.parse(it).getQueryParameter("page")?.toInt()
            }

            val items = response.body()?.let {
                toItems(it)
            } ?: listOf()

            // Paging also stops when this one response holds more than maxCount items. For
            // example, with maxCount 50 a 60-item page ends the list, even if a next link exists.
            val endOfPaginationReached = nextPage == null || maxCount?.let {
                items.size > maxCount
            } == true
            // The initial load covers initialLoadSize items, so it may span several pages
            val nextKey = if (endOfPaginationReached) null else page + pageSize / state.config.pageSize

            // One transaction means the key, the clear and the new items are seen together, never
            // a cleared list with a stale key.
            db.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    db.remoteKeysDao().deleteRemoteKeys(listKey)
                    clearCachedItems()
                }
                db.remoteKeysDao().insertRemoteKey(RemoteKeys(listKey, nextKey))
                insertItems(items)
            }

            MediatorResult.Success(endOfPaginationReached)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }

    /**
     * The subclass does the HTTP call. An IOException or HttpException it throws becomes
     * MediatorResult.Error.
     */
    protected abstract suspend fun fetchPage(page: Int, pageSize: Int): Response<ApiType>

    protected abstract fun toItems(items: ApiType): List<Type>

    protected abstract suspend fun clearCachedItems()
    protected abstract suspend fun insertItems(items: List<Type>)
}
