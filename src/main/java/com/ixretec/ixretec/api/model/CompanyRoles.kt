package com.ixretec.ixretec.api.model

import java.io.Serializable

import od.c_2

data class CompanyRoles(
        @c_2(value = "company_id") val companyId: String,
        val roles: List<Role>
) : Serializable
