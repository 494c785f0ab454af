/*
 * Declares the Retrofit endpoints for a community's discounts: paged listing, paged favourites,
 * and marking or unmarking a favourite.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountDTO
import com.ixretec.ixretec.api.model.FavoriteDiscountRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscountsApi {
    /**
     * Defaults apply when arguments are omitted: getDiscounts(id) sends page=0, count=10 and the
     * query form of Discount.Sort.NEWEST, and leaves q out because it is null;
     * getFavoriteDiscounts uses the same defaults.
     */
    @Authenticated
    @GET("companies/{id}/discounts")
    suspend fun getDiscounts(
        @Path("id") communityId: String,
        @Query("q") query: String? = null,
        @Query("page") page: Int? = 0,
        @Query("count") count: Int? = 10,
        @Query("sort_by") sortBy: Discount.Sort = Discount.Sort.NEWEST

        ): Response<List<DiscountDTO>>

    @Authenticated
    @GET("companies/{id}/discounts/favorite")
    suspend fun getFavoriteDiscounts(
        @Path("id") communityId: String,
        @Query("q") query: String? = null,
        @Query("page") page: Int? = 0,
        @Query("count") count: Int? = 10,
        @Query("sort_by") sortBy: Discount.Sort = Discount.Sort.NEWEST

        ): Response<List<DiscountDTO>>

    @Authenticated
    @PUT("companies/{id}/discounts/favorite")
    suspend fun markFavorite(
        @Path("id") communityId: String,
        @Body discount: FavoriteDiscountRequest
    ): Response<DiscountDTO>


    /**
     * Uses HTTP with hasBody = true because Retrofit's DELETE annotation cannot carry the
     * FavoriteDiscountRequest body; the path matches markFavorite.
     */
    @Authenticated
    @HTTP(method = "DELETE", path = "companies/{id}/discounts/favorite", hasBody = true)
     suspend fun unMarkFavorite(
        @Path("id") communityId: String,
        @Body discount: FavoriteDiscountRequest
    ): Response<DiscountDTO>
}
