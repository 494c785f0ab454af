/*
 * Carries one company id, which Gson serializes under the name company.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SwitchActiveCompany(
    @SerializedName("company")
    val companyId: String
) : Serializable
