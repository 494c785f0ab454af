/*
 * Declares the Retrofit endpoints for issue reporting. Company-scoped calls list categories,
 * create issues and page through issues, while issue-scoped calls read one issue and its replies,
 * post replies, and change status, attachments and assignees. The other methods return Call
 * objects that the caller executes or enqueues; only getIssues suspends. Every endpoint is marked
 * for retroauth authentication.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.AddAttachments
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.EditAssignees
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueStatusUpdate
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.IssueV2Request
import com.ixretec.ixretec.api.model.Reply
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IssueReportingApi {
    @Authenticated
    @GET("companies/{id}/issues/v2/categories")
    fun getIssueCategories(
        @Path("id") id: String,
        @Query("include") include: String? = null,
    ): Call<List<IssueCategory>>

    /**
     * Unlike the other endpoints here, saving an issue names its account type and token type
     * explicitly through string resources.
     */
    @POST("companies/{id}/issues/v2")
    @Authenticated(
        R.string.account_type,
        R.string.authentication_TOKEN
    )
    fun saveIssue(
        @Path("id") id: String,
        @Body issue: IssueV2Request,
    ): Call<IssueV2>

    /**
     * A null include, after, queryMap or page is dropped from the request, and each queryMap entry
     * becomes its own query parameter. Count is always sent because perPage is non-nullable.
     */
    @Authenticated
    @GET("companies/{id}/issues/v2")
    suspend fun getIssues(
        @Path("id") id: String,
        @Query("include") include: String? = null,
        @Query("after") offset: Int? = null,
        @Query("count") perPage: Int,
        @QueryMap queryMap: Map<String, String>? = null,
        @Query("page") page: Int? = null,
    ): Response<List<IssueV2>>

    @Authenticated
    @GET("issues/{id}")
    fun getIssue(@Path("id") id: String, @Query("include") include: String): Call<IssueV2>

    /**
     * The result is Call<Void>, so any response body is discarded and only the status code tells
     * the outcome.
     */
    @Authenticated
    @PUT("issues/{issue_id}/status")
    fun updateStatus(@Path("issue_id") issueId: String, @Body status: IssueStatusUpdate): Call<Void>

    @Authenticated
    @GET("issues/{id}/replies")
    fun getIssueReplies(
        @Path("id") id: String, @Query("page") page: Int, @Query("include") include: String
    ): Call<List<Reply>>

    @Authenticated
    @POST("issues/{id}/replies")
    fun saveReply(@Path("id") issueId: String, @Body reply: CreateReply): Call<Reply>

    @Authenticated
    @POST("issues/{issue_id}/attachments")
    fun addAttachments(
        @Path("issue_id") issueId: String, @Body attachments: AddAttachments
    ): Call<Void>

    @Authenticated
    @PUT("issues/{issue_id}/assignees")
    fun editAssignees(@Path("issue_id") issueId: String, @Body assignees: EditAssignees): Call<Void>
}
