package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * The type of a message, as the API names it in "msg_type".
 */
enum class MsgTypeEnum(val value: String) {
    @SerializedName("Message")
    MESSAGE("Message"),
    @SerializedName("Alert")
    ALERT("Alert"),
    @SerializedName("Event")
    EVENT("Event"),
    @SerializedName("Question")
    QUESTION("Question"),
    @SerializedName("DynamicSupply")
    DYNAMICSUPPLY("DynamicSupply"),
    @SerializedName("Issue")
    ISSUE("Issue"),
    @SerializedName("IssueV2")
    ISSUEV2("IssueV2");

    override fun toString(): String = value
}
