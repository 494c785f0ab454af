package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import od.c_2

data class ChatMessageDTO(

    val id: String,

    @field:c_2("created_at")
    val createdAt: Date,

    @field:c_2("type")
    val type: ChatMessage.TypeEnum,

    @field:c_2("message")
    val message: String,

    @field:c_2("channel_id")
    val channelId: String,

    @field:c_2("company")
    val company: Company,

    @field:c_2("account")
    val account: Account
) : Serializable
