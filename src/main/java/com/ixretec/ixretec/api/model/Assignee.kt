package com.ixretec.ixretec.api.model

import od.c_2

import java.io.Serializable

data class Assignee(
    @c_2(value = "from_account") val account: Account,
    @c_2(value = "from_company") val company: Company,
): Serializable
