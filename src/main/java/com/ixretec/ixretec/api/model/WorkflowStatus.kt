/*
 * Lists workflow states; Gson maps each lowercase JSON string to its constant via SerializedName,
 * and value keeps that same string.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class WorkflowStatus(val value: String) {
    @SerializedName("approved") APPROVED("approved"),
    @SerializedName("declined") DECLINED("declined"),
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("cancelled") CANCELLED("cancelled"),
    @SerializedName("user_input") USER_INPUT("user_input"),
    @SerializedName("open") OPEN("open"),
    /**
     * The JSON string has no underscore, unlike the constant's name.
     */
    @SerializedName("inprogress") IN_PROGRESS("inprogress"),
    @SerializedName("resolved") RESOLVED("resolved"),
    @SerializedName("closed") CLOSED("closed"),
}
