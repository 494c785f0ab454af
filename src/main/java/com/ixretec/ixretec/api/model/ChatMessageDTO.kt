/*
 * Wire form of a chat message as Gson reads it, with the same snake_case keys as ChatMessage but
 * without status or isMine. ChatMessage.fromDTO turns it into a ChatMessage.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class ChatMessageDTO(

    val id: String,

    @field:SerializedName("created_at")
    val createdAt: Date,

    @field:SerializedName("type")
    val type: ChatMessage.TypeEnum,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("channel_id")
    val channelId: String,

    @field:SerializedName("company")
    val company: Company,

    @field:SerializedName("account")
    val account: Account
) : Serializable
