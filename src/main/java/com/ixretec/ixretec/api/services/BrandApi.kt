/*
 * Declares one Retrofit endpoint that lists the communities of a brand as a Call, annotated with
 * the same Authenticated value pair as the password endpoints in AccountApi.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.CommunityEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandApi {
    @Authenticated(value = [2131951649, 2131951693])
    @GET("brands/{brand_id}/communities")
    fun getCommunitiesOfBrand(
        @Path("brand_id") brandId: String,
        @Query("include") include: String
    ): Call<List<CommunityEntity>>
}
