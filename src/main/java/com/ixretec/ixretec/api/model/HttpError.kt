/*
 * Gson model of an HTTP error body: error and message strings, plus validation errors and allowed
 * companies, both mutable.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class HttpError(
    @SerializedName("error")
    val error: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("errors")
    var validationErrors: List<ValidationError> = emptyList(),
    @SerializedName("allowed_companies")
    var allowedCompanies: List<Company>? = null
)
