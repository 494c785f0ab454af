package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.PinMessageRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Represents the API for dealing with the channels controller endpoints.
 */
interface TimelineApi {

    /**
     * Get the channels for a community.
     *
     * @param communityId The id of the community for which to get the channels.
     * @return The call for this request.
     */
    @GET("companies/{id}/channels")
    @Authenticated
    fun getChannels(
        @Path("id") communityId: String,
        @Query("sorted") sorted: Boolean? = null,
        @Query("only_write") onlyWrite: Boolean? = null,
        @Query("include") include: String? = null,
        @Query("include_scheduled") includeScheduled: Boolean? = null,
    ): Call<List<Channel>>

    /**
     * Get a Channel.
     *
     * @param communityId The id of the community for which to fetch the channel.
     * @param channelId   The id of the channel to fetch.
     * @param include     What to include in the request.
     * @return The call for this request.
     */
    @GET("companies/{id}/channels/{channel_id}")
    @Authenticated
    suspend fun getChannel(
        @Path("id") communityId: String,
        @Path("channel_id") channelId: String,
        @Query("include") include: String,
    ): Response<Channel>

    /**
     * Get the messages for a given channel.
     *
     * @param communityId The id of the community for which to fetch the channel.
     * @param channel     The id of the channel from which to get messages.
     * @param from        Epoch of from date.
     * @param to          Epoch of to date.
     * @param include     What to include in the request.
     * @param count       How many records to fetch.
     * @return The call for this request.
     */
    @GET("companies/{id}/timeline")
    @Authenticated
    fun getTimeline(
        @Path("id") communityId: String,
        @Query("channel") channel: String,
        @Query("include") include: String,
        @Query("count") count: Int?,
        @Query("from") from: Long?,
        @Query("to") to: Long?,
    ): Call<List<CompleteMessage>>

    /**
     * Follow a channel.
     *
     * @param communityId The id of the community for which the channel lives.
     * @param channel     The id of the channel to follow.
     * @return The call for this request.
     */
    @PUT("companies/{id}/channels/{channel_id}/followers")
    @Authenticated
    fun followChannel(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String
    ): Call<Channel>

    /**
     * Mark a channel as read.
     *
     * @param communityId The id of the community for which the channel lives.
     * @param channel     The id of the channel to mark as read.
     * @return The call for this request.
     */
    @POST("companies/{id}/channels/{channel_id}/read")
    @Authenticated
    fun markChannelRead(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String
    ): Call<Void>

    /**
     * Pin a message to a channel.
     *
     * @param communityId The id of the community for which the channel lives.
     * @param channel     The id of the channel to pin the message to.
     * @param message     The request describing the message to pin.
     * @return The call for this request.
     */
    @POST("companies/{id}/channels/{channel_id}/pinned_message")
    @Authenticated
    fun pinMessage(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String,
        @Body message: PinMessageRequest
    ): Call<Channel>

    /**
     * Un-Follow a channel.
     *
     * @param communityId The id of the community for which the channel lives.
     * @param channel     The id of the channel to un-follow.
     * @return The call for this request.
     */
    @DELETE("companies/{id}/channels/{channel_id}/followers")
    @Authenticated
    fun unFollowChannel(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String
    ): Call<Channel>

    /**
     * Un-pin a message from a channel.
     *
     * @param communityId The id of the community for which the channel lives.
     * @param channel     The id of the channel to un-pin the message from.
     * @return The call for this request.
     */
    @DELETE("companies/{id}/channels/{channel_id}/pinned_message")
    @Authenticated
    fun unPinMessage(
        @Path("id") communityId: String,
        @Path("channel_id") channel: String
    ): Call<Channel>
}
