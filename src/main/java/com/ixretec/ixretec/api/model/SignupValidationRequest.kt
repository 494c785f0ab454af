/*
 * Request body that pairs an email with community and company ids, sent with snake_case id keys.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class SignupValidationRequest (
    @SerializedName("community_id")
    val communityId: String,
    @SerializedName("company_id")
    val companyId: String,
    val email: String
)
