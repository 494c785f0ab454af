package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.Vote
import com.ixretec.ixretec.api.model.VoteRequest
import com.ixretec.ixretec.api.model.MsgTypeEnum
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
 * Represents the API for dealing with the messaging controller endpoints.
 */
interface MessagesApi {
    /**
     * Delete a message.
     *
     * @param msgId The id of the message to delete.
     * @return The call for this request.
     */
    @DELETE("messages/{msg_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun deleteMessage(@Path("msg_id") msgId: String): Call<Void>

    /**
     * Delete a reply.
     *
     * @param msgId   The id of the message of the reply.
     * @param replyId The id of the reply to delete.
     * @return The call for this request.
     */
    @DELETE("messages/{msg_id}/replies/{reply_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun deleteReply(
        @Path("msg_id") msgId: String, @Path("reply_id") replyId: String
    ): Call<Void>

    /**
     * Get the Interest of a message.
     *
     * @param msgId The id of the message to get the interest for.
     * @return The call for this request.
     */
    @GET("messages/{msg_id}/interested/full")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getInterested(
        @Path("msg_id") msgId: String, @Query("include") include: String?
    ): Call<List<Interest>>

    /**
     * Get the messages for the community.
     *
     * @param id             The id of the community for which to get the messages.
     * @param include        What to include in the request.
     * @param count          How many records to fetch.
     * @param from           Epoch of from date.
     * @param to             Epoch of to date.
     * @param membersOnly    If true return messages with only members as target group.
     * @param publicOnly     Whether to return only public messages.
     * @param msgType        The type of message.
     * @param includeMembers Whether or not to include the members.
     * @return message list
     */
    @GET("companies/{id}/messages")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getMessages(
        @Path("id") id: String,
        @Query("include") include: String,
        @Query("include_members") includeMembers: Boolean,
        @Query("members_only") membersOnly: Boolean,
        @Query("msg_type") msgType: MsgTypeEnum,
        @Query("public_only") publicOnly: Boolean,
        @Query("count") count: Int,
        @Query("from") from: Long,
        @Query("to") to: Long,
    ): Call<List<CompleteMessage>>

    /**
     * Get a message.
     *
     * @param msgId   The id of the message to get.
     * @param include What to include in the request.
     * @return The call for this request.
     */
    @GET("messages/{msg_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getMessage(
        @Path("msg_id") msgId: String, @Query("include") include: String?
    ): Call<Message>

    /**
     * Get the targets for a community.
     *
     * @param id      The id of the community for which to fetch targets.
     * @param include What to include in the request.
     * @return The call for this request.
     */
    @GET("companies/{id}/targets")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getTargets(
        @Path("id") id: String, @Query("include") include: String
    ): Call<List<QuickList>>

    /**
     * Get the replies for a message, by page.
     *
     * @param msgId   The id of the message for which to fetch replies.
     * @param page    The page of replies to fetch.
     * @param include What to include.
     * @return The call for this request.
     */
    @GET("messages/{msg_id}/replies")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getReplies(
        @Path("msg_id") msgId: String,
        @Query("page") page: Int,
        @Query("include") include: String,
    ): Call<List<Reply>>

    @GET("messages/{msg_id}/replies")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    suspend fun getRepliesSuspend(
        @Path("msg_id") msgId: String,
        @Query("page") page: Int,
        @Query("include") include: String? = null,
    ): Response<List<Reply>>

    /**
     * Get a reply for a message.
     *
     * @param msgId   The id of the message of the reply.
     * @param replyId The id of the reply to fetch.
     * @param include What to include in the request.
     * @return The call for this request.
     */
    @GET("messages/{msg_id}/replies/{reply_id}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getReply(
        @Path("msg_id") msgId: String, @Path("reply_id") replyId: String,
        @Query("include") include: String
    ): Call<Reply>

    /**
     * Get the votes for a message.
     *
     * @param msgId The id of the message on which to vote.
     * @return The call for this request.
     */
    @GET("messages/{msg_id}/poll/votes")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getVotes(@Path("msg_id") msgId: String): Call<List<Vote>>

    /**
     * Mark a message as interesting.
     *
     * @param msgId - The id of the message to mark interesting.
     * @return The call for this request.
     */
    @PUT("messages/{msg_id}/interested")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun markInteresting(@Path("msg_id") msgId: String): Call<Void>

    /**
     * Save a message for a community.
     *
     * @param id      The id of the community for which to save the message.
     * @param message The message object.
     * @return The call for this request.
     */
    @POST("companies/{id}/timeline")
    @Authenticated(
        R.string.account_type, R.string.authentication_TOKEN
    )
    fun saveMessage(
        @Path("id") id: String, @Body message: Message,
        @Query("is_silent") isSilent: Boolean,
    ): Call<Message>

    /**
     * Save a reply on a given message.
     *
     * @param msgId The id of the message on which to save the reply.
     * @param reply The reply object.
     * @return The call for this request.
     */
    @POST("messages/{msg_id}/replies")
    @Authenticated(
        R.string.account_type, R.string.authentication_TOKEN
    )
    fun saveReply(
        @Path("msg_id") msgId: String, @Body reply: CreateReply,
    ): Call<Reply>

    /**
     * Unmark a message interesting.
     *
     * @param msgId The id of the message to unmark interesting.
     * @return The call for this request.
     */
    @DELETE("messages/{msg_id}/interested")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun unmarkInteresting(@Path("msg_id") msgId: String): Call<Void>

    /**
     * Vote on a given message.
     *
     * @param msgId  The id of the message to vote on.
     * @param choice The choice.
     * @return The call for this request.
     */
    @POST("messages/{msg_id}/poll/votes")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun vote(@Path("msg_id") msgId: String, @Body choice: VoteRequest): Call<Void>
    /**
     * Follow a message.
     *
     * @param msgId The id of the message to follow.
     * @return The call for this request.
     */
    @PUT("messages/{msg_id}/followers")
    @Authenticated
    fun followMessage(@Path("msg_id") msgId: String): Call<Message>

    /**
     * UnFollow a message.
     *
     * @param msgId The id of the message to unfollow.
     * @return The call for this request.
     */
    @DELETE("messages/{msg_id}/followers")
    @Authenticated
    fun unFollowMessage(@Path("msg_id") msgId: String): Call<Message>

}
