/*
 * Chat message model built by Gson or by fromDTO, which copies a ChatMessageDTO and attaches a
 * local send status. It implements ContentComparable: areIdsEqual leans on a hashCode drawn from
 * content, and areContentsEqual checks a wider set of fields that includes status. isMine lives
 * outside the constructor, so it must be set after creation.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class ChatMessage(

    val id: String,

    @field:SerializedName("created_at")
    val createdAt: Date,

    @field:SerializedName("type")
    val type: TypeEnum,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("channel_id")
    val channelId: String,

    @field:SerializedName("company")
    val company: Company,

    @field:SerializedName("account")
    val account: Account,

    val status: StatusEnum = StatusEnum.SENT
) : Serializable, ContentComparable {


    /**
     * A body property, so equals, copy and toString ignore it, and copy() gives false; it does
     * feed hashCode.
     */
    var isMine = false

    /**
     * Compares the account by id only and skips id, createdAt, company and isMine. Because status
     * counts, a SENDING message and its SENT form differ in content.
     */
    override fun areContentsEqual(o: ContentComparable): Boolean = if (o !is ChatMessage) false else {
        o.channelId == channelId &&
        o.type == type &&
        o.message == message &&
        o.account.id == account.id &&
        o.status == status

    }

    /**
     * Messages with ids "a" and "b" but the same type, text, channel, account id and isMine hash
     * alike, so this returns true for them.
     */
    override fun areIdsEqual(o: ContentComparable): Boolean {

        if (this === o) return true
        if (o !is ChatMessage) return false
        if (hashCode() != o.hashCode()) return false

        return true

    }

    // Built from content fields only, so it serves as identity in areIdsEqual
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + account.id.hashCode()
        result = 31 * result + isMine.hashCode()
        return result
    }


    enum class TypeEnum(private val value: String) {

        @SerializedName("text")
        TEXT("text"),

        @SerializedName("has_read")
        HAS_READ("has_read"),

        @SerializedName("create_alarm")
        CREATE_ALARM("create_alarm"),

        @SerializedName("on_my_way")
        ON_MY_WAY("on_my_way"),

        @SerializedName("closed")
        CLOSED("closed");

        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Exact, case-sensitive scan: "on_my_way" gives ON_MY_WAY, while "ON_MY_WAY" or any
             * unknown text gives null.
             */
            fun fromValue(text: String): TypeEnum? {
                for (b in TypeEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }

    }

    /**
     * Unlike TypeEnum, these constants carry no SerializedName, so the lowercase strings are
     * reached only through toString and fromValue.
     */
    enum class StatusEnum(private val value: String) {

        SENDING("sending"),

        SENT("sent"),

        FAILED("failed");

        override fun toString(): String {
            return value
        }

        companion object {
            fun fromValue(text: String): StatusEnum? {
                for (b in StatusEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }


    companion object {
        /**
         * Copies every DTO field and uses the given status rather than the SENT default. isMine
         * stays false.
         */
        fun fromDTO(dto: ChatMessageDTO, status: StatusEnum): ChatMessage = ChatMessage(
                id = dto.id,
                channelId = dto.channelId,
                type = dto.type,
                message = dto.message,
                company = dto.company,
                account = dto.account,
                createdAt = dto.createdAt,
                status = status)
    }

}
