package com.ixretec.ixretec.api.model

import od.c_2

data class CreateAccount(
        @c_2(value = "community_id") val communityId: String,
        @c_2(value = "company_id") val companyId: String,
        val email: String,
        @c_2(value = "first_name") val firstName: String,
        @c_2(value = "last_name") val lastName: String,
        val password: String,
        @c_2(value = "accept_terms") val acceptTerms: Boolean,
        val contact: Contact?,
        val function: String?,
        val privacy: List<Map<String, Any>>
)
