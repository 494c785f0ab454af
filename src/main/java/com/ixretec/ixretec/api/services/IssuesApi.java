/*
 * Retrofit endpoints for a company's issues and issue types, plus a status update that is
 * addressed by message id. Each call returns an unexecuted Call and is marked @Authenticated.
 * Filters are boxed or nullable types, so the caller can leave any of them out by passing null.
 */
package com.ixretec.ixretec.api.services;

import com.andretietz.retroauth.Authenticated;

import com.ixretec.ixretec.api.model.Issue;
import com.ixretec.ixretec.api.model.IssueType;
import com.ixretec.ixretec.api.model.Status;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IssuesApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so passing null for every
     * filter sends only the company path. max_time, since_time and count bound the result set when
     * they are given.
     */
    @GET("companies/{id}/issues")
    @Authenticated({2131951649, 2131951714})
    Call<List<Issue>> getIssues(@Path("id") String company_id, @Query("include") String include, @Query("max_time") Long max_time, @Query("since_time") Long since_time, @Query("count") Integer count, @Query("assigned_to_me") Boolean assigned_to_me, @Query("reported_by_me") Boolean reported_by_me, @Query("type") String type, @Query("category") String category, @Query("status") Status.StatusEnum status);


    /**
     * The path uses a message id, not a company id. The new Status goes in the body and nothing
     * comes back.
     */
    @PUT("messages/{msg_id}/status")
    @Authenticated({2131951649, 2131951714})
    Call<Void> updateStatus(@Path("msg_id") String msgId, @Body Status status);

    /**
     * Posts the new type and returns the IssueType object that the server sends back.
     */
    @POST("companies/{id}/issues/types")
    @Authenticated({2131951649, 2131951714})
    Call<IssueType> addIssueType(@Path("id") String company_id, @Body IssueType type);

    @GET("companies/{id}/issues/types")
    @Authenticated({2131951649, 2131951714})
    Call<List<IssueType>> getIssueTypes(@Path("id") String company_id, @Query("include") String include);
}
