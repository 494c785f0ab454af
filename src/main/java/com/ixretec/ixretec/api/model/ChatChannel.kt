package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import od.c_2

data class ChatChannel(
    val id: String,

    @field:c_2("created_at")
    val createdAt: Date,

    @field:c_2("last_activity")
    val lastActivity: Date,

    val name: String,

    @field:c_2("channel_type")
    val channelType: ChannelType,

    val participants: List<Account>,

    @field:c_2("read_by")
    val readBy: List<Account> = emptyList(),

    @field:c_2("onmyway")
    val onMyWay: List<Account> = emptyList(),

    val company: Company,

    val account: Account,

    @field:c_2("is_closed")
    val isClosed: Boolean,

    @field:c_2("is_test")
    val isTest: Boolean) : Serializable {

    enum class ChannelType(private val value: String) {
        @c_2("chat")
        CHAT("chat"),

        @c_2("alarm")
        ALARM("alarm");

        override fun toString(): String {
            return value
        }
    }

}
