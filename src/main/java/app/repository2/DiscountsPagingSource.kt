/*
 * Loads discounts one page at a time from the remote API for the Paging library. It picks the all
 * or favorite endpoint by searchType and reads the next page number from the response's Link
 * header.
 */
package app.repository2

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.api.utils.PageLinks
import com.ixretec.ixretec.repositories.DiscountQuery

class DiscountsPagingSource(private val discountsApi: DiscountsApi, private val query: DiscountQuery, private val searchType: DiscountQuery.DiscountsType) : PagingSource<Int, Discount>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Discount> {
        try {
            // A null key means the first load, so page numbers start at 1.
            val page = params.key ?: 1
            val resp = when (searchType) {
                DiscountQuery.DiscountsType.ALL -> discountsApi.getDiscounts(query.communityId, query.query, page, params.loadSize, query.orderBy)
                DiscountQuery.DiscountsType.FAVORITE -> discountsApi.getFavoriteDiscounts(query.communityId, query.query, page, params.loadSize, query.orderBy)
            }
            // An empty body throws here and, like any other exception, comes back as a
            // LoadResult.Error.
            val data = resp.body()!!
            val discounts = data.map { Discount.fromDTO(query.communityId, it) }
            // The page query parameter of the next link becomes the next key, so a link ending in
            // ?page=3 gives 3. Without a next link the key is null and appending stops.
            val nextPage = PageLinks(resp.headers().get("Link"))?.next?.let { Uri.parse(it).getQueryParameter("page") }?.toInt()
            return PagingSource.LoadResult.Page(discounts, null, nextPage)
        } catch (e: Exception) {
            return PagingSource.LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Discount>): Int? {
        // Pages carry no previous key: refresh from the first page
        return null
    }
}
