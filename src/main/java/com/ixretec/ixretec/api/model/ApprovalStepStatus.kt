/*
 * Approval step states, each read by Gson from its lowercase JSON string, which value repeats.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class ApprovalStepStatus(val value: String) {

    @SerializedName("declined")
    DECLINED("declined"),

    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("approved")
    APPROVED("approved"),

}
