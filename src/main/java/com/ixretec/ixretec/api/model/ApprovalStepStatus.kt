package com.ixretec.ixretec.api.model

import od.c_2

enum class ApprovalStepStatus(val value: String) {

    @c_2("declined")
    DECLINED("declined"),

    @c_2("pending")
    PENDING("pending"),

    @c_2("approved")
    APPROVED("approved"),

}
