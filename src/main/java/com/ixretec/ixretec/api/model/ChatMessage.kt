package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

import od.c_2

data class ChatMessage(

    val id: String,

    @field:c_2("created_at")
    val createdAt: Date,

    @field:c_2("type")
    val type: TypeEnum,

    @field:c_2("message")
    val message: String,

    @field:c_2("channel_id")
    val channelId: String,

    @field:c_2("company")
    val company: Company,

    @field:c_2("account")
    val account: Account,

    val status: StatusEnum = StatusEnum.SENT
) : Serializable, ContentComparable {


    var isMine = false

    override fun areContentsEqual(o: ContentComparable): Boolean = if (o !is ChatMessage) false else {
        o.channelId == channelId &&
        o.type == type &&
        o.message == message &&
        o.account.id == account.id &&
        o.status == status

    }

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

        @c_2("text")
        TEXT("text"),

        @c_2("has_read")
        HAS_READ("has_read"),

        @c_2("create_alarm")
        CREATE_ALARM("create_alarm"),

        @c_2("on_my_way")
        ON_MY_WAY("on_my_way"),

        @c_2("closed")
        CLOSED("closed");

        override fun toString(): String {
            return value
        }

        companion object {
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
