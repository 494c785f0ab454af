/*
 * Gson-mapped model of a chat channel that binds snake_case JSON keys to properties through
 * field-level SerializedName and is Serializable so it can be passed whole. The constructor gives
 * readBy and onMyWay an empty list when no value is passed.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class ChatChannel(
    val id: String,

    @field:SerializedName("created_at")
    val createdAt: Date,

    @field:SerializedName("last_activity")
    val lastActivity: Date,

    val name: String,

    @field:SerializedName("channel_type")
    val channelType: ChannelType,

    val participants: List<Account>,

    @field:SerializedName("read_by")
    val readBy: List<Account> = emptyList(),

    @field:SerializedName("onmyway")
    val onMyWay: List<Account> = emptyList(),

    val company: Company,

    val account: Account,

    @field:SerializedName("is_closed")
    val isClosed: Boolean,

    @field:SerializedName("is_test")
    val isTest: Boolean) : Serializable {

    enum class ChannelType(private val value: String) {
        @SerializedName("chat")
        CHAT("chat"),

        @SerializedName("alarm")
        ALARM("alarm");

        /**
         * Returns the same lowercase string that SerializedName maps, so a channel type prints as
         * its JSON value.
         */
        override fun toString(): String {
            return value
        }
    }

}
