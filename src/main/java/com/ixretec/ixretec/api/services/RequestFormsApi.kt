/*
 * Describes request-form endpoints as a Retrofit interface: listing a service's forms, creating,
 * editing and fetching submissions, paging through all or the caller's own submissions, changing a
 * submission's workflow status, and posting or paging replies on a submission. A submission is
 * created against a form id, then addressed by its own submission id for edits, status updates and
 * replies. Suspend methods return the raw Response, so HTTP errors show up in its status code
 * rather than as exceptions. getForms and saveReply return a Call that the caller must execute or
 * enqueue.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RequestFormsApi {

    @Authenticated
    @GET("requests/{service_id}/forms")
    fun getForms(
        @Path("service_id") serviceId: String, @Query("include") include: String
    ): Call<List<RequestForm>>

    /**
     * The same CreateRequestSubmission body type serves creation here and the PUT edit below; only
     * the path id differs.
     */
    @Authenticated
    @POST("requests/forms/{request_form_id}/submissions")
    suspend fun createSubmission(
        @Path("request_form_id") requestFormId: String, @Body submission: CreateRequestSubmission
    ): Response<RequestSubmission>

    @Authenticated
    @PUT("requests/submissions/{submission_id}")
    suspend fun editSubmission(
        @Path("submission_id") submissionId: String, @Body submission: CreateRequestSubmission
    ): Response<RequestSubmission>

    @Authenticated
    @GET("requests/submissions/{submission_id}")
    suspend fun getSubmission(
        @Path("submission_id") submissionId: String, @Query("include") include: String
    ): Response<RequestSubmission>

    @Authenticated
    @GET("requests/{service_id}/submissions")
    suspend fun getAllSubmissions(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int? = null,
        @Query("count") count: Int? = null,
        @QueryMap filter: Map<String, String> = emptyMap(),
        @Query("include") include: String? = null,
    ): Response<List<RequestSubmission>>

    @Authenticated
    @GET("requests/{service_id}/submissions/mine")
    suspend fun getMySubmissions(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int?,
        @Query("count") count: Int?,
        @Query("include") include: String,
    ): Response<List<RequestSubmission>>

    /**
     * The Void body means success is read only from the Response status.
     */
    @Authenticated
    @POST("requests/submissions/{submission_id}/status")
    suspend fun updateSubmissionStatus(
        @Path("submission_id") submissionId: String, @Body statusRequest: UpdateWorkflowStatus
    ): Response<Void>

    /**
     * These two reply endpoints name the account type and token authentication explicitly, unlike
     * the bare annotations above.
     */
    @Authenticated(
        R.string.account_type,
        R.string.authentication_TOKEN
    )
    @POST("requests/submissions/{submission_id}/replies")
    fun saveReply(
        @Path("submission_id") msgId: String, @Body reply: CreateReply,
    ): Call<Reply>

    @Authenticated(
        R.string.account_type,
        R.string.authentication_TOKEN
    )
    @GET("requests/submissions/{submission_id}/replies")
    suspend fun getReplies(
        @Path("submission_id") submissionId: String,
        @Query("page") page: Int,
        @Query("include") include: String? = null,
    ): Response<List<Reply>>
}
