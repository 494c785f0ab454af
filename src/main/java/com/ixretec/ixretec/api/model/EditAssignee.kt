/*
 * Serializable assignee reference made of an account id and an optional company id, named in
 * snake_case for JSON.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditAssignee(
        @SerializedName("from_account_id")
        val fromAccountId: String,
        @SerializedName("from_company_id")
        val fromCompanyId: String?
): Serializable
