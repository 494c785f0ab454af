/*
 * Lists the roles held in one company, keyed by its company_id.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CompanyRoles(
        @SerializedName(value = "company_id") val companyId: String,
        val roles: List<Role>
) : Serializable
