/*
 * Serves discounts from a local database backed by a remote API. Paged lists without search text
 * read from the database, with a DiscountsSource mediator that fills it from the network. Lists
 * with search text page straight from the API through DiscountsPagingSource and are not cached.
 * Favorite toggles write an optimistic copy to the database first, then store the server's
 * version, or restore the original discount if the call throws.
 */
package app.repository2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.FavoriteDiscountRequest
import com.ixretec.ixretec.api.services.DiscountsApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.repositories.DiscountQuery
import kotlinx.coroutines.flow.Flow

/**
 * The opt-in is required because passing a remoteMediator to Pager is marked as an experimental
 * Paging API.
 */
@OptIn(ExperimentalPagingApi::class)
class DiscountsRepository(
    private val discountsApi: DiscountsApi,
    private val db: IxretecDatabase
) {
    /**
     * Reads directly from the DAO, so observers also see the optimistic and server writes made by
     * markFavorite and unMarkFavorite.
     */
    fun observeDiscount(discountId: String): Flow<Discount?> =
        db.discountDao().observeDiscount(discountId)

    fun pagedDiscounts(query: DiscountQuery): Flow<PagingData<Discount>> {
        // The first load asks for 24 items (two pages of 12) and later loads ask for 12. With
        // placeholders off, the list holds only the items that have been loaded.
        val pagingConfig = PagingConfig(
            pageSize = 12,
            enablePlaceholders = false,
            initialLoadSize = 24,
        )
        // without a search text the list is cached in the database and refreshed remotely
        val remoteMediator =
            if (query.query.isNullOrEmpty()) DiscountsSource(
                communityId = query.communityId,
                discountsApi = discountsApi,
                db = db,
                searchType = DiscountQuery.DiscountsType.ALL,
                sortBy = query.orderBy,
            ) else null

        // Paging calls the factory again for each new generation, for example after an
        // invalidation, so it builds a fresh source each time. The branch uses the same empty-text
        // test as the mediator, so the database source is always paired with the mediator.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                if (query.query.isNullOrEmpty()) db.discountDao()
                    .getOrderedDiscountsPagingSource(
                        query.communityId,
                        orderBy = query.orderBy.columnForSort()
                    )
                else DiscountsPagingSource(
                    discountsApi = discountsApi,
                    query = query,
                    searchType = DiscountQuery.DiscountsType.ALL
                )
            },
            remoteMediator = remoteMediator
        ).flow
    }

    /**
     * Works like pagedDiscounts, but for the FAVORITE type. No initialLoadSize is set, so Paging's
     * default of three pages (36 items) applies.
     */
    fun pagedFavoriteDiscounts(query: DiscountQuery): Flow<PagingData<Discount>> {

        val pagingConfig = PagingConfig(
            pageSize = 12,
            enablePlaceholders = false
        )

        // without a search text the list is cached in the database and refreshed remotely
        val remoteMediator =
            if (query.query.isNullOrEmpty()) DiscountsSource(
                communityId = query.communityId,
                discountsApi = discountsApi,
                db = db,
                searchType = DiscountQuery.DiscountsType.FAVORITE,
                sortBy = query.orderBy,
            ) else null

        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                if (query.query.isNullOrEmpty()) db.discountDao()
                    .getDiscountsPagingSource(
                        query.communityId,
                        orderBy = query.orderBy.columnForSort()
                    )
                else DiscountsPagingSource(
                    discountsApi = discountsApi,
                    query = query,
                    searchType = DiscountQuery.DiscountsType.FAVORITE
                )
            },
            remoteMediator = remoteMediator
        ).flow
    }

    /**
     * Turns the sort option into the column name given to the DAO, for example NEWEST becomes
     * "created_at". The when is exhaustive, so adding a Sort value will not compile until it has a
     * branch here.
     */
    private fun Discount.Sort.columnForSort(): String {
        return when (this) {
            Discount.Sort.NEWEST -> "created_at"
            Discount.Sort.MEMBER -> "member_name"
        }
    }

    /**
     * The local write happens before the network call, so UI reading the database shows the change
     * at once.
     */
    suspend fun markFavorite(discount: Discount) {
        val localUpdate = discount.copy(
            isFavorite = true,
        )
        // 1- create a local copy, mark it favorite
        // insert it into the db
        db.discountDao().updateDiscount(localUpdate)
        // Any exception from the call, the conversion or the `!!` on a null body is caught below,
        // and the original discount is written back.
        try {
            // 2- call api, on success store the returned discount
            val apiResponse = discountsApi.markFavorite(
                communityId = localUpdate.communityId,
                discount = FavoriteDiscountRequest(
                    discountId = discount.id
                )
            )
            // A response that is not successful throws nothing, so the optimistic copy stays in
            // the database.
            if (apiResponse.isSuccessful) {
                val apiUpdate = Discount.fromDTO(localUpdate.communityId, apiResponse.body()!!)
                db.discountDao().updateDiscount(apiUpdate)
            }
        } catch (e: Exception) {
            // restore the unmodified discount
            db.discountDao().updateDiscount(discount)
        }
    }

    /**
     * Mirrors markFavorite with isFavorite set to false, using the same optimistic write, server
     * update and rollback order.
     */
    suspend fun unMarkFavorite(discount: Discount) {
        val localUpdate = discount.copy(
            isFavorite = false,
        )
        // 1- create a local copy, unmark it favorite
        // insert it into the db
        db.discountDao().updateDiscount(localUpdate)
        try {
            // 2- call api, on success store the returned discount
            val apiResponse = discountsApi.unMarkFavorite(
                communityId = localUpdate.communityId,
                discount = FavoriteDiscountRequest(
                    discountId = discount.id
                )
            )
            if (apiResponse.isSuccessful) {
                // The stored record comes from the server body, keyed to the community id of the
                // local copy.
                val apiUpdate = Discount.fromDTO(localUpdate.communityId, apiResponse.body()!!)
                db.discountDao().updateDiscount(apiUpdate)
            }
        } catch (e: Exception) {
            // restore the unmodified discount
            db.discountDao().updateDiscount(discount)
        }
    }

    companion object
}
