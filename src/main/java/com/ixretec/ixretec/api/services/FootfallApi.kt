/*
 * Declares the authenticated Retrofit endpoints for a company's footfall data: the chart comes
 * back as a Call that the caller executes or enqueues, and the paged reports are fetched from a
 * coroutine. Any null query argument is left out of the URL.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.FootfallChart
import com.ixretec.ixretec.api.model.FootfallReportDTO
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FootfallApi {
    @Authenticated
    @GET("companies/{id}/footfall/chart")
    fun getFootfallChart(
        @Path("id") communityId: String,
        @Query("range") range: String? = null,
        @Query("zone") zone: String? = null,
        @Query("interval") interval: String? = null,
        @Query("include") include: String? = null,
    ): Call<FootfallChart>

    /**
     * Page has no default, so every caller passes it; null sends no page parameter.
     */
    @Authenticated
    @GET("companies/{id}/footfall/reports")
    suspend fun getFootfallReports(
        @Path("id") communityId: String,
        @Query("page") page: Int?,
    ): Response<List<FootfallReportDTO>>
}
