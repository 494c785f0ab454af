/*
 * Holds the fields of a new issue for JSON serialization; msgType defaults to ISSUEV2 and title to
 * "Issue", so callers may leave both out.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class IssueV2Request(
    val location: String?,
    @SerializedName("location_coordinates")
    val locationCoordinates: Point?,
    @SerializedName("location_type")
    val locationType: IssueLocationType,
    @SerializedName("issue_category")
    val category: IssueCategory,
    val content: String,
    val attachments: List<File>?,
    @SerializedName("msg_type")
    val msgType: MsgTypeEnum = MsgTypeEnum.ISSUEV2,
    val title: String = "Issue"
)
