/*
 * Declares the Retrofit endpoints for the current account, passwords, notifications, devices,
 * welcome data and environments. Methods returning Call must be executed or enqueued by the
 * caller, while suspend methods returning Response hand back non-2xx replies as a Response instead
 * of throwing. Every method carries Authenticated, most with no arguments and the two password
 * methods with an explicit value pair.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Device
import com.ixretec.ixretec.api.model.EnvironmentDTO
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.model.PasswordForgetRequest
import com.ixretec.ixretec.api.model.PasswordResetRequest
import com.ixretec.ixretec.api.model.SwitchActiveCompany
import com.ixretec.ixretec.api.model.VerifyCredentials
import com.ixretec.ixretec.api.model.VerifyResult
import com.ixretec.ixretec.api.model.Welcome
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {
    @Authenticated
    @PUT("accounts/password/verify")
    fun verifyCredentials(@Body verifyCredentials: VerifyCredentials): Call<VerifyResult>

    /**
     * forgotPassword and resetPassword share the same PUT path and value pair; only the body type
     * tells the two requests apart.
     */
    @Authenticated(value = [2131951649, 2131951693])
    @PUT("accounts/password")
    fun forgotPassword(@Body forgetRequest: PasswordForgetRequest): Call<Void>


    @Authenticated(value = [2131951649, 2131951693])
    @PUT("accounts/password")
    fun resetPassword(@Body forgetRequest: PasswordResetRequest): Call<Void>

    @Authenticated
    @GET("accounts/{id}")
    fun getAccount(@Path("id") id: String, @Query("include") include: String): Call<Account>

    /**
     * A null include leaves the query parameter out, so getMyAccount(null) sends the same request
     * as the overload with no arguments.
     */
    @Authenticated
    @GET("accounts/me")
    suspend fun getMyAccount(@Query("include") include: String?): Response<Account>

    @Authenticated
    @GET("accounts/me")
    suspend fun getMyAccount(): Response<Account>


    @Authenticated
    @PUT("accounts/me/active_company")
    suspend fun switchActiveCompany(@Body company: SwitchActiveCompany): Response<Account>

    /**
     * JvmSuppressWildcards is needed because without it Kotlin emits a wildcard value type for the
     * map in the Java signature, and Retrofit rejects wildcard parameter types.
     */
    @Authenticated
    @PATCH("accounts/{id}")
    suspend fun editAccount(@Path("id") id: String, @Body updatedFields: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @Authenticated
    @GET("accounts/me/notifications")
    fun getNotifications(@Query("include") include: String?): Call<List<Notification>>

    @Authenticated
    @POST("accounts/me/notifications/read")
    fun markNotificationsRead(): Call<Void>

    @Authenticated
    @POST("accounts/me/devices")
    suspend fun addDevice(@Body device: Device): Response<Unit>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody = true is used to send the device.
     */
    @Authenticated
    @HTTP(method = "DELETE", path = "accounts/me/devices", hasBody = true)
    suspend fun removeDevice(@Body device: Device): Response<Unit>


    @Authenticated
    @GET("welcome")
    suspend fun getWelcome(): Response<Welcome>

    @Authenticated
    @POST("welcome/read")
    suspend fun markWelcomeSeen(): Response<Unit>


    @Authenticated
    @GET("environments")
    suspend fun getEnvironments(@Query("include") include: String?): Response<List<EnvironmentDTO>>
}
