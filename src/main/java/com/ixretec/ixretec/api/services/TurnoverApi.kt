/*
 * Declares the Retrofit endpoints for turnover reports: listing a company's reports, listing its
 * open ones, fetching one report and submitting a new one. Every method is marked @Authenticated
 * and returns an unexecuted Call.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated

import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReportSubmission

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TurnoverApi {
    /**
     * Nullable query parameters left as null are left out of the URL, so ("c1", "c2") requests
     * companies/c1/turnover/reports/c2?page=1.
     */
    @Authenticated
    @GET("companies/{id}/turnover/reports/{company_id}")
    fun getTurnoverReportsOfCompany(
        @Path("id") communityId: String,
        @Path("company_id") companyId: String,
        @Query("include") include: String? = null,
        @Query("page") page: Int = 1,
        @Query("count") count: Int? = null
    ): Call<List<TurnoverReport>>

    @Authenticated
    @GET("companies/{id}/turnover/reports/{company_id}/open")
    fun getOpenTurnoverReportsOfCompany(
        @Path("id") communityId: String,
        @Path("company_id") companyId: String,
        @Query("include") include: String? = null
    ): Call<List<OpenTurnoverReport>>

    /**
     * Here include has no default and must always be passed.
     */
    @Authenticated
    @GET("turnover/reports/{turnover_report_id}")
    fun getTurnoverReport(
        @Path("turnover_report_id") id: String,
        @Query("include") include: String
    ): Call<TurnoverReport>

    /**
     * The submission is sent as the request body, and the response is parsed as a TurnoverReport.
     */
    @Authenticated
    @POST("turnover/schemes/{scheme_id}/periods/{period_id}/reports")
    fun saveReport(
        @Path("scheme_id") schemeId: String,
        @Path("period_id") periodId: String,
        @Body submission: TurnoverReportSubmission
    ): Call<TurnoverReport>
}
