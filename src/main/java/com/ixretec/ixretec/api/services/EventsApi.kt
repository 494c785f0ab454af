/*
 * Declares the Retrofit endpoints for a company's events and for messages and their presences:
 * listing events, fetching and saving a message, and adding, removing and listing presences. Every
 * method carries Authenticated with the same value pair, and getAttendees exists both as a Call
 * and as a suspend Response.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Presence
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {
    /**
     * Each nullable filter is omitted when null, so getEvents(id, inc, null, null, null, null)
     * sends only include.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/events")
    fun getEvents(
        @Path("id") id: String,
        @Query("include") include: String,
        @Query("include_members") includeMembers: Boolean?,
        @Query("public_only") publicOnly: Boolean?,
        @Query("from") from: Long?,
        @Query("to") to: Long?
    ): Call<List<Event>>


    @Authenticated(value = [2131951649, 2131951714])
    @GET("messages/{msg_id}")
    fun getMessage(@Path("msg_id") msgId: String, @Query("include") include: String): Call<Message>


    /**
     * isSilent is a non-null Boolean, so every save sends is_silent as true or false next to the
     * message body.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @POST("companies/{id}/messages")
    fun saveMessage(@Path("id") id: String, @Body message: Message, @Query("is_silent") isSilent: Boolean): Call<Message>

    @Authenticated(value = [2131951649, 2131951714])
    @POST("messages/{msg_id}/presences")
    fun attend(@Path("msg_id") msgId: String, @Body presence: Presence): Call<Presence>

    /**
     * Removes a presence by its id under the message; unlike attend, this is a plain DELETE with
     * no body.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @DELETE("messages/{msg_id}/presences/{presence_id}")
    suspend fun unattend(@Path("msg_id") msgId: String, @Path("presence_id") presenceId: String): Response<Void>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("messages/{msg_id}/presences")
    fun getAttendees(@Path("msg_id") msgId: String, @Query("include") include: String?): Call<List<Presence>>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("messages/{msg_id}/presences")
    suspend fun getAttendeesSuspend(@Path("msg_id") msgId: String, @Query("include") include: String?): Response<List<Presence>>

}
