/*
 * Declares the Retrofit endpoints for alarms: creating, reading, closing and marking them read,
 * their replies, read lists and recipients. Several requests exist twice, once as a Call for
 * caller-driven execution and once as a suspend function returning Response. All methods carry
 * Authenticated with the same two-value array.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatMessageDTO
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Recipients
import com.ixretec.ixretec.api.model.SendChatMessage
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AlarmApi {

    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/{id}")
    fun getAlarm(@Path("id") id: String): Call<ChatChannel>



    /**
     * Both query parameters are non-null, so every request carries is_test as true or false and an
     * include value.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @POST("alarms")
    suspend fun createAlarm(
        @Query("is_test") isTest: Boolean,
        @Query("include") include: String
        ): Response<ChatChannel>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/{id}")
    suspend fun getAlarmSuspend(@Path("id") id: String): Response<ChatChannel>

    @Authenticated(value = [2131951649, 2131951714])
    @PUT("alarms/{id}/read")
    suspend fun markAlarmAsRead(@Path("id") id: String): Response<Void>


    @Authenticated(value = [2131951649, 2131951714])
    @PUT("alarms/{id}/close")
    suspend fun closeAlarm(@Path("id") id: String): Response<Void>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms")
    fun getAlarms(
        @Query("include") include: String
    ): Call<List<ChatChannel>>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/{id}/replies")
    fun getAlarmReplies(@Path("id") id: String): Call<List<ChatMessageDTO>>


    @Authenticated(value = [2131951649, 2131951714])
    @POST("alarms/{id}/replies")
    suspend fun postAlarmReply(@Path("id") id: String, @Body message: SendChatMessage): Response<ChatMessageDTO>

    /**
     * A GET on the same path that markAlarmAsRead PUTs to; this one returns a list of accounts
     * instead of changing state.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/{id}/read")
    fun getReadBy(@Path("id") id: String): Call<List<Account>>


    @Authenticated(value = [2131951649, 2131951714])
    @PUT("alarms/{id}/onmyway")
    suspend fun onMyWay(@Path("id") id: String): Response<ChatMessageDTO>


    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/recipients")
    fun getAlarmRecipients(@Query("personal_only") personalOnly: Boolean, @Query("include") include: String): Call<List<Company>>


    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/recipients")
    suspend fun getAlarmRecipientsSuspend(@Query("personal_only") personalOnly: Boolean, @Query("include") include: String): Response<List<Company>>


    @Authenticated(value = [2131951649, 2131951714])
    @PUT("alarms/recipients")
    fun addAlarmRecipients(@Body recipients: Recipients): Call<Void>

    /**
     * Shares the recipients path with the GET and PUT calls and differs only by method; it uses
     * HTTP with hasBody = true because Retrofit's DELETE annotation cannot carry a body.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @HTTP(path = "alarms/recipients", method = "DELETE", hasBody = true)
    fun removeAlarmRecipients(@Body recipients: Recipients): Call<Void>


    /**
     * Kotlin fills in the defaults at the call site, so getDefaultAlarmRecipients("x") sends
     * group=x and personal_only=false and leaves include out because it is null.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/recipients")
    fun getDefaultAlarmRecipients(
        @Query("group") community: String,
        @Query("personal_only") personalOnly: Boolean = false,
        @Query("include") include: String? = null
    ): Call<List<Company>>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("alarms/recipients")
    suspend fun getDefaultAlarmRecipientsSuspend(
        @Query("group") community: String,
        @Query("personal_only") personalOnly: Boolean = false,
        @Query("include") include: String? = null
    ): Response<List<Company>>
  }
