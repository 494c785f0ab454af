package com.ixretec.ixretec.api.model

import od.c_2

data class IssueV2Request(
    val location: String?,
    @c_2("location_coordinates")
    val locationCoordinates: Point?,
    @c_2("location_type")
    val locationType: IssueLocationType,
    @c_2("issue_category")
    val category: IssueCategory,
    val content: String,
    val attachments: List<File>?,
    @c_2("msg_type")
    val msgType: MsgTypeEnum = MsgTypeEnum.ISSUEV2,
    val title: String = "Issue"
)
