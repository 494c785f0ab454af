/*
 * Supplies the discount-specific steps of a page-based remote mediator for one community: fetching
 * a page from the API, turning each DTO into a Discount tagged with the community id, inserting
 * those and clearing cached discounts. The search type picks both the endpoint and the cached set
 * to clear, and its key is passed to the base class.
 */
package app.repository2

import retrofit2.Response
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountDTO
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.repositories.DiscountQuery
import app.paging.PageBasedRemoteMediator

class DiscountsSource(private val communityId: String, private val discountsApi: DiscountsApi, db: IxretecDatabase,
                      private val searchType: DiscountQuery.DiscountsType, private val sortBy: Discount.Sort) :
                      PageBasedRemoteMediator<List<DiscountDTO>, Discount> (db, searchType.key) {

    override suspend fun clearCachedItems() {
        // Only FAVORITE and ALL clear anything; any other type leaves the cache as it is.
        when (searchType) {
            DiscountQuery.DiscountsType.FAVORITE -> db.discountDao().clearFavoriteDiscounts(communityId)
            DiscountQuery.DiscountsType.ALL -> db.discountDao().clearDiscounts(communityId)
            else -> {}
        }
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<DiscountDTO>> {
        // Every type other than ALL, not only FAVORITE, goes to the favorites endpoint.
        return if (searchType == DiscountQuery.DiscountsType.ALL) {
            discountsApi.getDiscounts(communityId, page = page, count = pageSize, sortBy = sortBy)
        } else discountsApi.getFavoriteDiscounts(communityId, page = page, count = pageSize, sortBy = sortBy)
    }

    override suspend fun insertItems(items: List<Discount>) {
        db.discountDao().insertDiscounts(items)
    }

    override fun toItems(items: List<DiscountDTO>) : List<Discount> = items.map { Discount.fromDTO(communityId, it) }

}
