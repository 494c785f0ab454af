package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.CreateAccount
import com.ixretec.ixretec.api.model.EditSignupRequest
import com.ixretec.ixretec.api.model.EmailConfirmToken
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupValidationRequest
import com.ixretec.ixretec.api.model.SignupValidationResult
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Represents the API for dealing with the signup controller endpoints.
 */
interface SignupApi {
    /**
     * Creates a user account and/or profile.
     *
     * @param account The object representing the account to create.
     * @return The call for this request.
     */
    @POST("accounts")
    @Authenticated(
        R.string.account_type,
        R.string.authentication_CLIENT
    )
    fun createAccount(@Body account: CreateAccount): Call<Void>

    /**
     * Confirm the user account's email.
     *
     * @param token The email token to use for email confirmation.
     * @return The call for this request.
     */
    @POST("accounts/confirm")
    @Authenticated(
        R.string.account_type,
        R.string.authentication_TOKEN
    )
    fun confirmEmailToken(@Body token: EmailConfirmToken): Call<Void>

    /**
     * Delete a signup request.
     *
     * @param reqId The request id for the signup request to delete.
     * @return The call for this request.
     */
    @DELETE("signup/requests/{req_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    suspend fun deleteSignupRequest(@Path("req_id") reqId: String): Response<Void>

    /**
     * Edit a signup request.
     *
     * @param reqId   The id of the signup request to edit.
     * @param request the details to edit.
     * @return The call for this request.
     */
    @PATCH("signup/requests/{req_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun editSignupRequest(@Path("req_id") reqId: String, @Body request: EditSignupRequest): Call<Void>

    /**
     * Get the roles for a family.
     *
     * @param id             The id of the family for which to return roles.
     * @param assignableOnly If only return assignable roles.
     * @return The call for this request.
     */
    @GET("companies/{id}/roles")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    suspend fun getRoles(
        @Path("id") id: String, @Query("assignable_only") assignableOnly: Boolean
    ): List<Role>

    /**
     * Gets all signup requests for a given family.
     *
     * @param id      - The id of the family for which to get the signup requests.
     * @param include What to include.
     * @return The signup call for this request.
     */
    @GET("companies/{id}/signup/requests")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getOpenSignupRequests(
        @Path("id") id: String, @Query("include") include: String
    ): Call<List<SignupRequest>>

    /**
     * Get a signup request.
     *
     * @param reqId The id of the signup request.
     * @return The call for this request.
     */
    @GET("signup/requests/{req_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getSignupRequest(@Path("req_id") reqId: String): Call<SignupRequest?>

    /**
     * Resend the email confirmation.
     *
     * @return The call for this request.
     */
    @POST("accounts/confirm/send")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun resendEmailConfirmation(): Call<Void>

    /**
     * Validates if an email exists for the signup email verification.
     *
     * @param request the request containing at least the email.
     * @return The call for this request.
     */
    @POST("accounts/verify")
    @Authenticated(
        R.string.account_type, R.string.authentication_CLIENT
    )
    fun verifyEmailExists(@Body request: SignupValidationRequest): Call<SignupValidationResult>
}
