/*
 * Pairs a company id with an optional function label, where companyId is mutable and function is
 * read-only.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CompanyFunction(
        @SerializedName(value = "company_id") var companyId: String,
        @SerializedName(value = "function") val function: String? = null
) : Serializable
