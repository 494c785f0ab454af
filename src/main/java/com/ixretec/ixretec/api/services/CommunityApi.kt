/*
 * Declares the Retrofit endpoints under companies/{id}: metadata, members, groups, targets,
 * favourite targets and member search. Return styles are mixed: Call for caller-driven execution,
 * suspend Response for replies the caller inspects, and getFavoriteGroups returns the list
 * directly, so a non-2xx reply reaches its caller as an HttpException, which
 * NetworkState.fromThrowable maps to an error type.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Chain
import com.ixretec.ixretec.api.model.CommunityChain
import com.ixretec.ixretec.api.model.CommunityMetaData
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResult
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommunityApi {

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/meta")
    fun getMetaData(@Path("id") id: String, @Query("include") include: String): Call<CommunityMetaData>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/members")
    fun getMembers(@Path("id") id: String, @Query("include_self") includeSelf: Boolean, @Query("include") include: String): Call<List<Chain>>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/groups")
    suspend fun getCommunities(@Path("id") id: String, @Query("include_self") includeSelf: Boolean, @Query("include") include: String): Response<List<CommunityChain>>

    /**
     * include may be null and is then omitted, while channel is always sent.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/targets")
    fun getGroups(@Path("id") id: String, @Query("include") include: String?, @Query("channel") channel: String): Call<List<QuickList>>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/targets/{qid}")
    fun getGroup(@Path("id") id: String, @Path("qid") qid: String, @Query("include") include: String?): Call<QuickList>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/targets/favorites")
    suspend fun getFavoriteGroups(@Path("id") id: String, @Query("include") include: String): List<QuickList>

    /**
     * Each entry of query becomes an extra query parameter; encoded = true means Retrofit does not
     * URL-encode them, so callers must pass names and values already encoded.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/search")
    suspend fun searchMembers(
        @Path("id") id: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("type") type: String,
        @Query("include") include: String
    ): Response<SearchResult?>

    /**
     * Identical to searchMembers except for the Authenticated value pair, which matches the
     * password endpoints in AccountApi.
     */
    @Authenticated(value = [2131951649, 2131951693])
    @GET("companies/{id}/search")
    suspend fun searchMembersLoggedOut(
        @Path("id") id: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("type") type: String,
        @Query("include") include: String
    ): Response<SearchResult?>
}
