/*
 * Sign-up request for a user in one community and company. Ids, names and terms acceptance go out
 * under snake_case keys, contact and function may be null, and privacy holds free-form maps.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class CreateAccount(
        @SerializedName(value = "community_id") val communityId: String,
        @SerializedName(value = "company_id") val companyId: String,
        val email: String,
        @SerializedName(value = "first_name") val firstName: String,
        @SerializedName(value = "last_name") val lastName: String,
        val password: String,
        @SerializedName(value = "accept_terms") val acceptTerms: Boolean,
        val contact: Contact?,
        val function: String?,
        val privacy: List<Map<String, Any>>
)
