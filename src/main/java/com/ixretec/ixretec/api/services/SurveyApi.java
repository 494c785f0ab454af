/*
 * Retrofit endpoints for the survey attached to a message. They read the caller's own submission
 * or all submissions, open or close the survey, and post a new submission. Each endpoint is keyed
 * by msg_id and marked with a bare @Authenticated that has no values. Each returns an unexecuted
 * Call.
 */
package com.ixretec.ixretec.api.services;

import com.andretietz.retroauth.Authenticated;

import com.ixretec.ixretec.api.model.Question;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveySubmissionRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SurveyApi {

    /**
     * The fixed path segment mine selects the current caller's submission, so no submission id is
     * passed.
     */
    @GET("messages/{msg_id}/survey/submissions/mine")
    @Authenticated
    Call<SurveySubmission> getMySubmission(@Path("msg_id") String msg_id);

    @GET("messages/{msg_id}/survey/submissions")
    @Authenticated
    Call<List<SurveySubmission>> getSubmissions(@Path("msg_id") String msg_id, @Query("include") String include);

    /**
     * Both path values are needed: msg_id picks the survey and submission_id picks one submission
     * in it.
     */
    @GET("messages/{msg_id}/survey/submissions/{submission_id}")
    @Authenticated
    Call<SurveySubmission> getSubmission(@Path("msg_id") String msg_id, @Path("submission_id") String submission_id, @Query("include") String include);

    /**
     * A PUT with no body. The response is read as a Question, which is also true of openSurvey.
     */
    @PUT("messages/{msg_id}/survey/close")
    @Authenticated
    Call<Question>closeSurvey(@Path("msg_id") String msg_id);

    @PUT("messages/{msg_id}/survey/open")
    @Authenticated
    Call<Question> openSurvey(@Path("msg_id")String msg_id);

    /**
     * The request body type differs from the returned SurveySubmission, which is what the server
     * sends back.
     */
    @POST("messages/{msg_id}/survey/submissions")
    @Authenticated
    Call<SurveySubmission>saveSurveySubmission(@Path("msg_id") String msg_id,@Body SurveySubmissionRequest submission);

}
