package com.ixretec.ixretec.api.model

import java.io.Serializable

import od.c_2

data class CompanyFunction(
        @c_2(value = "company_id") var companyId: String,
        @c_2(value = "function") val function: String? = null
) : Serializable
