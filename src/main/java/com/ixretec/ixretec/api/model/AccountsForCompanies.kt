/*
 * Groups accounts under one company id, read from the company_id JSON key.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class AccountsForCompanies(
    @SerializedName("company_id") val companyId: String,
    @SerializedName("accounts") val accounts: List<Account>
)
