/*
 * Declares Retrofit endpoints for a community's targeting data: categories, search, a query
 * resolved into a QuickList, and paged lookups on a caller-supplied URL. Each method carries a
 * bare @Authenticated, naming no account or token type.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.TargetCategory
import com.ixretec.ixretec.api.model.TargetCategoryDataItem
import com.ixretec.ixretec.api.model.TargetQueryDTO
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TargetingApi {
    @Authenticated
    @GET("companies/{id}/targets/categories")
    fun getTargetCategories(
        @Path("id") communityId: String
    ): Call<List<TargetCategory>>

    /**
     * Retrofit leaves out a query whose value is null, so by default no message_id is sent.
     */
    @Authenticated
    @GET("companies/{id}/targets/categories/message/{channel_id}")
    suspend fun getMessageTargetCategories(
        @Path("id") communityId: String,
        @Path("channel_id") channelId: String,
        @Query("message_id") messageId: String? = null,
    ): List<TargetCategory>

    /**
     * Returning the body directly means a non-2xx status throws instead of returning.
     */
    @Authenticated
    @GET("companies/{id}/targets/search")
    suspend fun searchTargetingSystem(
        @Path("id") communityId: String,
        @Query("target_type") targetType: String,
        @Query("limit_by") limitBy: String,
        @Query("input") input: String?,
        @Query("page") page: Int
    ): List<TargetCategoryDataItem>

    /**
     * Same endpoint, but Response exposes the status and error body; the defaults ask for page 1.
     */
    @Authenticated
    @GET("companies/{id}/targets/search")
    suspend fun searchTargetingSystemResponse(
        @Path("id") communityId: String,
        @Query("target_type") targetType: String,
        @Query("limit_by") limitBy: String,
        @Query("input") input: String? = null,
        @Query("page") page: Int = 1,
        @Query("include") include: String? = null,
    ): Response<List<TargetCategoryDataItem>>

    /**
     * The target query goes in the request body, and the result comes back as one QuickList.
     */
    @Authenticated
    @POST("companies/{id}/targets/query")
    suspend fun getQueryResult(
        @Path("id") communityId: String,
        @Body query: TargetQueryDTO
    ): QuickList

    /**
     * A relative dataUrl resolves against the base URL, and input and page are appended as
     * queries.
     */
    @Authenticated
    @GET
    suspend fun queryDataSource(
        @Url dataUrl: String,
        @Query("input") input: String?,
        @Query("page") page: Int,
    ): List<TargetCategoryDataItem>
}
